/*
 * Keeps the runtime settings as one set of public fields that other classes read, such as
 * PayConfig reading limitMoney. init loads gameId, free and gameType from XmlTran and initializes
 * HttpUtil. initUm then takes the encoded string from HttpUtil and parses it into several
 * settings: the current value, sdk kind, failure switch, free and game type digits, the limit,
 * gift pack time, debug and ad switches, and gift pack probabilities in WinPayResult.LiBaoGL.
 */
package com.dorvitia.tool;

import android.content.Context;
import android.util.Log;

import com.dorvitia.mypay.XmlTran;
import com.dorvitia.mypay.XmlTranShop;
import com.dorvitia.mypay.PayConfig;

public class MessageUtil {
	public static MessageUtil instance;
	public static MessageUtil getInstance()
	{
		if (instance==null) {
			instance = new MessageUtil();
		}
		return instance;
	}

	public Context context;
	public boolean isDebug = false;//是否进入调试模式，默认否
	public int ADOpen = 0;//AD广告显示开关
	
	
	//以下参数都需要通过接口解码之后来修改其值
	public String Um_Number = "";//当前计费值
	public String sdkKind = "0";//sdk类型值
	public String isStartFailecl = "0";//是否启用结算换成失败的功能
	public String free = "0";//是否启用免费功能
	public String gameType = "0";//游戏类型
	
	public int LBKeepTime = 30;//礼包保持时间
	public float limitMoney = 9999;//限量值
	public boolean xslimit = false;
	public boolean ipControl = false;
	
	public String gameId;
	
	/**
	 * The free and gameType values read here are overwritten by initUm when the leading digit run
	 * is long enough.
	 */
	public void init(Context cont)
	{
		context = cont;
		
		XmlTran.getInstance().init(context);
		XmlTranShop.getInstance().init(context);
		
		gameId = XmlTran.getInstance().getString("gameId");
		free = XmlTran.getInstance().getString("free");
		gameType = XmlTran.getInstance().getString("gameType");
		
		HttpUtil.getInstance().init(context);
		System.out.println("message_init");

	}
	
	public void initUm()
	{
		Um_Number = HttpUtil.getInstance().getTakeUmenNum();
		
		Printlog("---takeNum-----转换------Um_Number------："+Um_Number);
		//将解码后返回的计费以及参数通过String截取方法提取出来
		Um_Number = Um_Number.replace(" ", "");
		// The text after the first "&" chooses which side of "##" to keep. "1" keeps the part
		// after it and "0" keeps the part before it, so "A##B&1" becomes "B".
		int unn = Um_Number.indexOf("&");
		if (unn!=-1) {
			String zxSdkKind = Um_Number.substring(unn+1, Um_Number.length());
			Printlog("---------------zxSdkKind------"+zxSdkKind);
			Um_Number=Um_Number.substring(0, unn);
			if (zxSdkKind.equals("1")) {
				int um = Um_Number.indexOf("##");
				if (um!=-1) {
					Um_Number=Um_Number.substring("##".length()+um, Um_Number.length());
				}
			}
			else if (zxSdkKind.equals("0")) {
				int um = Um_Number.indexOf("##");
				if (um!=-1) {
					Um_Number=Um_Number.substring(0, um);
				}
			}
		}
		// Any "##" that remains cuts the string again, so "A##B##C&1" first becomes "B##C" and
		// then "B".
		int um = Um_Number.indexOf("##");
		if (um!=-1) {
			Um_Number=Um_Number.substring(0, um);
		}
		
		Printlog("---------------dealUm_Number------："+Um_Number);
		
		// Tagged options are only searched when more than five characters remain.
		if (Um_Number.length()>5) {
			// With more than three characters after "SX", exactly two digits are read; otherwise
			// the rest of the string is read. In "21SX45JG03", index 2 gives "45". Setting xslimit
			// skips the table lookup below.
			int index = Um_Number.indexOf("SX");
			if (index!=-1) {
				if (Um_Number.length()-(index+2)>3) {
					limitMoney = Integer.valueOf(Um_Number.substring(index+2, index+4));
				}
				else {
					limitMoney = Integer.valueOf(Um_Number.substring(index+2, Um_Number.length()));
				}
				
				Printlog(index+",limitMoney:"+limitMoney);
				xslimit = true;
			}
			index = Um_Number.indexOf("JG");
			if (index!=-1) {
				// Two digits times ten, so "JG03" gives 30.
				LBKeepTime = Integer.valueOf(Um_Number.substring(index+2, index+4))*10;
				Printlog(index+",LBKeepTime:"+LBKeepTime);
			}
			index = Um_Number.indexOf("DB");
			if (index!=-1) {
				// Only 0 or 1 change isDebug; any other digit leaves it as it was.
				int debu = Integer.valueOf(Um_Number.substring(index+2, index+3));
				Printlog(index+",isDebug:"+debu);
				if (debu==0) {
					isDebug = false;
				}
				else if (debu==1) {
					isDebug = true;
				}
			}
			
			index = Um_Number.indexOf("AD");
			if (index!=-1) {
				ADOpen = Integer.valueOf(Um_Number.substring(index+2, index+3));
				Printlog(index+",ADOpen:"+ADOpen);
			}
			
			index = Um_Number.indexOf("GL");
			if (index!=-1) {
				// (100-rmbgl30)/2 is integer division before the value becomes a float. For
				// example, "GL35" gives 32 to both other slots, for a total of 99.
				int rmbgl30 = Integer.valueOf(Um_Number.substring(index+2, index+4));
				float rmbgl0 = (100-rmbgl30)/2;
				float rmbgl1 = (100-rmbgl30)/2;
				WinPayResult.LiBaoGL[0] = rmbgl0;
				WinPayResult.LiBaoGL[2] = rmbgl30;
				WinPayResult.LiBaoGL[1] = rmbgl1;
				Printlog(index+",LiBaoGL30:"+WinPayResult.LiBaoGL[2]);
			}
			
			
		}

		// The leading digits are positional: sdk kind, then the value, then the failure switch,
		// free and game type. With "21SX45", sdkKind becomes "2" and Um_Number becomes "1". With
		// zero or one leading digit, Um_Number is left as parsed.
		int umlen = getUmNumeLen(Um_Number);
		Printlog("---------------umlen------"+umlen);
		if (umlen==2) {
			sdkKind=Um_Number.substring(0, 1);
			Um_Number = Um_Number.substring(1, 2);
		}
		else if (umlen==3) {
			sdkKind=Um_Number.substring(0, 1);
			isStartFailecl = Um_Number.substring(2, 3);
			Um_Number = Um_Number.substring(1, 2);
		}
		else if (umlen==4) {
			sdkKind=Um_Number.substring(0, 1);
			isStartFailecl = Um_Number.substring(2, 3);
			free=Um_Number.substring(3, 4);
			Um_Number = Um_Number.substring(1, 2);
		}
		else if (umlen>=5) {
			sdkKind=Um_Number.substring(0, 1);
			 isStartFailecl = Um_Number.substring(2, 3);
			 free=Um_Number.substring(3, 4);
			 gameType=Um_Number.substring(4, 5);
			 Um_Number = Um_Number.substring(1, 2);
		}
		
		if (!xslimit) {
			// ivun keeps the parsed number even when Um_Number is reset to "1", and the limit is
			// taken only when ivun is positive.
			int ivun=Integer.valueOf(Um_Number);
			if (ivun>10||ivun<=0) {
				Um_Number = "1";
			}
			for(int i=0;i<PayConfig.limitMoneyArr.length;i++)
			{
				System.out.println("limitMoneyi:"+PayConfig.limitMoneyArr[i]);
			}
			if (ivun>0) {
				limitMoney = PayConfig.limitMoneyArr[ivun-1];
			}
		}
	}
	
	/**
	 * 获取计费值开头数字部分的长度
	 * */
	public int getUmNumeLen(String umn)
	{
		// Counts the leading decimal digits: "21SX" gives 2 and "345" gives 3. An empty string
		// skips the loop and returns 1.
		int n = 0;
		String[] numa = {"0","1","2","3","4","5","6","7","8","9"};
		for (int i = 0; i < umn.length(); i++) {
			String tmp = umn.substring(i, i+1);
			boolean isCheck = false;
			n=i;
			for (int j = 0; j < numa.length; j++) {
				if (tmp.equals(numa[j])) {
					isCheck = true;
					break;
				}
			}
			if (!isCheck) {
				return n;
			}
		}
		n++;
		return n;
		
	}
	
	public void Printlog(String str)
	{
			Log.i("print", str);
	}
	
	public String getUmnumber()
	{
		return Um_Number;
	}
	

}
