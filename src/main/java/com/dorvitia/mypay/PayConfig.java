/*
 * Holds the payment configuration (the wheel cell table and the limit table) and handles payment,
 * free-claim and wheel callbacks as a lazily created singleton. The enter and start hooks first
 * compare the stored total spending from RecordOpreate with MessageUtil.limitMoney. If the limit
 * is not reached, they use MymmPay's current value to choose a gift pack or the wheel. The
 * success, free-claim and wheel handlers add to PlayerInfo money and then save through Init.save.
 * That save, the toasts and the Activity cast in doPaySuccess all rely on MymmPay's context being
 * set first.
 */
package com.dorvitia.mypay;

import android.app.Activity;
import android.widget.Toast;

import com.dorvitia.tool.MessageUtil;
import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.RecordOpreate;
import com.dorvitia.tool.WinPayResult;
import com.belletra.jsbc.thridparty.Fee;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;

public class PayConfig implements PayConfigMethodInterface {

    /**
     * Created on the first getInstance call. The field is public, so any class can also replace
     * it.
     */
    public static PayConfig instance;
    public static PayConfig getInstance() {
        if (instance == null) {
            instance = new PayConfig();
        }
        return instance;
    }
    
    
    /**
     * 转盘各格子的配置，下标对应界面上的第几个格子
     */
    public static int[] zp = {
		//  	   0,    1,    2,    3,    4,   5,      6,    7,     8,    9,    10,   11
    	0,    0,    50,   0,    0,    0,    0,    0,    50,    0,    0,    0
    };
    
    /**
     * 限量值，按计费值编号取
     */
    public static float[] limitMoneyArr = {
    	//     0,    1,       2,       3,       4, 
    	9999, 45,    45,    45,    45
    };
    
    public void winPayExitPay()
    {
    }

    public void winExitGame()
    {
    }

    //进入游戏显示礼包
    public void enterGameWinPay()
    {
    	// The total is stored as a string, and Float.valueOf throws NumberFormatException if it is
    	// not numeric.
    	float totalm=Float.valueOf(RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
		// Once spending reaches the limit, no popup is shown; with a limit of 45, a total of 45
		// already returns here.
		if(totalm>=MessageUtil.getInstance().limitMoney)
		{
			return;
		}

    	 if(MymmPay.getInstance().tanLibao()){//礼包弹出开关
    		 // Value 2 shows gift pack 1, values 3 to 5 open the wheel, and any other value shows
    		 // nothing.
    		 int type=Integer.valueOf(MymmPay.getInstance().getUmNum());
    		 if(type==2)
    		 {
    			MymmPay.getInstance().showLiBao(1);
    		 }
    		 else if(type==3)
    		 {
 				MymmPay.getInstance().winZhuanPan();
    		 }
    		 else if(type==4)
    		 {
     			MymmPay.getInstance().winZhuanPan();
    		 }
    		 else if(type==5)
    		 {
      			MymmPay.getInstance().winZhuanPan();
    		 }
    	 }
    }
   
    //开始游戏之前
    public void    startGameWinPay()
    {
		float totalm=Float.valueOf(RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
		if(totalm>=MessageUtil.getInstance().limitMoney)
		{
			return;
		}
    	 if(MymmPay.getInstance().tanLibao())
    	 {
    		 // Value 2 shows gift pack 1, any value above 2 shows gift pack 0, and values below 2
    		 // show nothing.
    		 int type=Integer.valueOf(MymmPay.getInstance().getUmNum());
    		 if(type==2)
    		 {
    			MymmPay.getInstance().showLiBao(1);
    		 }
    		 else if(type>2)
    		 {
    			MymmPay.getInstance().showLiBao(0);
    		 }
    	 }
    }
    
    //付费成功
    public void doPaySuccess(int payPointId) {
    	
    	System.out.println(payPointId+"------------ssssssssss-------"+(Integer.valueOf(WinPayResult.getInstance().rmb20)-1));
    	// Payment point ids are compared with rmb20 minus one, so an rmb20 of "3" matches id 2.
    	// The match credits 300*10000 = 3,000,000.
    	if(payPointId==(Integer.valueOf(WinPayResult.getInstance().rmb20)-1))
    	{
    		PlayerInfo.setMoney(PlayerInfo.getMoney() + 300*10000);
			// Money is changed first and then saved; the context must also be an Activity for the
			// cast below.
			Init.save(MymmPay.getInstance().context);
			((Activity)MymmPay.getInstance().context).getWindow().getDecorView().post(new Runnable() {
				@Override
				public void run() {
				}
			});
    	}
    	// This is a separate if rather than an else, so both credits apply when the two points
    	// resolve to the same id. This one credits 6,000,000.
    	if(payPointId==(Integer.valueOf(WinPayResult.getInstance().rmb30)-1))
    	{
			Fee.getSingleton().getPayItem("Gold4Yuan");
			PlayerInfo.setMoney(PlayerInfo.getMoney() + 600*10000);
			Init.save(MymmPay.getInstance().context);
			((Activity)MymmPay.getInstance().context).getWindow().getDecorView().post(new Runnable() {
				@Override
				public void run() {
				}
			});
    	}
    }
    
    public void doPayFalse(int payPointIndex)
    {
    }
    
    /**
     * 支付取消了
     * @param payPointIndex
     */
    public void doPayCancel(int payPointIndex)
    {
    	System.out.println("zhifuquxiao");
    }
    
    /**
     * 免费领取结果
     * @param isSuc  是否领取成功
     * @param type   领取的次数
     * @param numb   领取的虚拟币数量
     */
    public void freeResult(boolean isSuc,int type,int numb){
    	// Only a successful claim adds numb coins, saves and shows a toast, while a failed one
    	// only logs.
    	if (isSuc){
    	Fee.getSingleton().getPayItem("Gold4Yuan");
    	PlayerInfo.setMoney(PlayerInfo.getMoney() + numb);
		Init.save(MymmPay.getInstance().context);
    	System.out.println("恭喜免费领取成功");
		Toast.makeText(MymmPay.getInstance().context, "恭喜免费领取成功", Toast.LENGTH_SHORT).show();
    	}
    	else {
			System.out.println("领取失败");
		}
    	System.out.println("tiem========"+type);
    	// After the first claim, "2" shows gift pack 1, "3" shows gift pack 0, and any other value
    	// offers the next free claim through freePay(2, 100). Later claims do nothing further.
    	if(type==1){
			if(MymmPay.getInstance().getUmNum().equals("2")){
				MymmPay.getInstance().showLiBao(1);
			}
			else if(MymmPay.getInstance().getUmNum().equals("3")){
				MymmPay.getInstance().showLiBao(0);
			}
			else{	
				MymmPay.getInstance().freePay(2, 100);
			}
			
		}
    }
    
    /**
     * 退出游戏付费节点
     */
    public void exitGame() {
    	MymmPay.getInstance().sureExitGame();
    }
    
    public void zhuanPanFreePay(int huoid)
    {
    	Fee.getSingleton().getPayItem("Gold4Yuan");
    	// Index 0 adds 1000 and index 1 adds 500. Any other index adds nothing but still reaches
    	// the gift pack call below.
    	switch(huoid)
    	{
    		//id按照zp数组里面的顺序排列
    	    case 0:
    	        Fee.getSingleton().getPayItem("Gold4Yuan");
				PlayerInfo.setMoney(PlayerInfo.getMoney() + 1000);
    			Init.save(MymmPay.getInstance().context);
    			Toast.makeText(MymmPay.getInstance().context, "恭喜获得"+1000+WinPayResult.coinName, Toast.LENGTH_SHORT).show();
    			break;
    			
    		case 1:
    	        Fee.getSingleton().getPayItem("Gold4Yuan");
    	        PlayerInfo.setMoney(PlayerInfo.getMoney() + 500);
    			Init.save(MymmPay.getInstance().context);
    			Toast.makeText(MymmPay.getInstance().context, "恭喜获得"+500+WinPayResult.coinName, Toast.LENGTH_SHORT).show();
    			break;
    			
    	}
    	
    	// Runs for every wheel result, including indexes that gave no reward.
    	MymmPay.getInstance().showLiBao(1);
    }
    
    /**
	 * 晒单界面
	 * */
	public void xycj(int x)
	{
	}
    
	/**
	 * 取限量值数组
	 * **/
	public float[] getlimitMoney()
	{
		// Returns the shared static array itself, so changes made by a caller change the
		// configuration.
		return limitMoneyArr;
	}
	
	//取转盘的位置配置信息
	public int[] getZP()
	{
		return zp;
	}
	
	public void signResult(int x)
	{
	}
    
}
