/*
 * Sells in-game items through a payment SDK and reports each outcome back to the game. The
 * constructor fills two maps keyed by item name: one holds PayItem prices and the other holds
 * popup image resources, and getPayItem and getItemImageIds read them. doPay stores the order
 * details in fields, can pause the game through Handler3D, and passes the pay id to MymmPay. The
 * SDK then calls one of the three PaySuccessInterface callbacks, which report through the base
 * class and the caller's PayResult and then clear the paying flag, so only one payment is in
 * flight at a time.
 */
package com.belletra.jsbc.thridparty;

import android.app.Activity;
import android.content.Context;

import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.tool.MymmPay;
import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.util.Handler3D;

import java.util.HashMap;
import java.util.Map;

public class Fee_GameBase extends Fee implements PaySuccessInterface {
	/** 是否正在执行支付逻辑 */
	private boolean mIsPaying = false;
	/** 存放payItem键值对 */
	private Map<String, PayItem> payItems = new HashMap<String, PayItem>();
	/** 图片id */
	private Map<String, Integer> mItemImageIds = new HashMap<String, Integer>();
	/** 各支付条目对应的弹窗图片资源，顺序与initPayItem中的条目一致 */
	private Integer[] mImageIds = { R.drawable.buy_pop_lxfd, R.drawable.buy_pop_pllb, R.drawable.buy_pop_fcdc,
			R.drawable.buy_pop_money, R.drawable.buy_pop_lbjn, R.drawable.buy_pop_bmw, R.drawable.buy_pop_bjdwl,
			R.drawable.streng_pop_dhf, R.drawable.streng_pop_lbjn, R.drawable.streng_pop_bmw,
			R.drawable.streng_pop_bjdwl, R.drawable.buy_pop_map, R.drawable.buy_pop_ykqyd, R.drawable.buy_pop_xgy,
			R.drawable.buy_pop_qsq, R.drawable.buy_pop_sjsd, R.drawable.buy_pop_hjsd, R.drawable.buy_pop_money4 };
	/**
	 * Details of the payment in flight, copied in doPay because the SDK callbacks receive only a
	 * code and still need these values to report.
	 */
	String orderId;
	String name;
	int price;
	PayResult handler;

	public Fee_GameBase(Activity context) {
		super(context);
		// Kept so the failure callbacks can pass it to PayResult.payFail.
		mContext = context;
		// 初始化支付条目信息
		initPayItem();
	}

	@Override
	public PaySdkType getType() {
		return PaySdkType.GAME_BASE;
	}

	/** 初始化物品信息 */
	private void initPayItem() {
		// 飞弹
		PayItem Missile = new PayItem();
		Missile.name = "Missile";
		// 60 * 10000 = 600,000 gold; Mine and SpeedUp use the same gold price and a buyNum of 1.
		Missile.priceGold = 60 * 10000;
		Missile.priceRmb = 200;
		Missile.buyNum = 1;
		Missile.payId = "001";
		Missile.desc = "流星飞弹，追踪索敌！";
		payItems.put(Missile.name, Missile);
		mItemImageIds.put(Missile.name, mImageIds[0]);
		// 地雷
		PayItem Mine = new PayItem();
		Mine.name = "Mine";
		Mine.priceGold = 60 * 10000;
		Mine.priceRmb = 200;
		Mine.buyNum = 1;
		Mine.payId = "002";
		Mine.desc = "霹雳暴雷，阻敌利器！";
		payItems.put(Mine.name, Mine);
		mItemImageIds.put(Mine.name, mImageIds[1]);
		// 加速道具
		PayItem SpeedUp = new PayItem();
		SpeedUp.name = "SpeedUp";
		SpeedUp.priceGold = 60 * 10000;
		SpeedUp.priceRmb = 200;
		SpeedUp.buyNum = 1;
		SpeedUp.payId = "003";
		SpeedUp.desc = "风驰电掣，雷霆极速！";
		payItems.put(SpeedUp.name, SpeedUp);
		mItemImageIds.put(SpeedUp.name, mImageIds[2]);
		// 金币
		PayItem Gold = new PayItem();
		Gold.name = "Gold";
		// Gold4Yuan, commented as 4 yuan, has priceRmb 400, so 600 here is 6 yuan; the item grants
		// giveGold 600 * 10000 = 6,000,000.
		Gold.priceRmb = 600;
		Gold.giveGold = 600 * 10000;
		Gold.payId = "004";
		Gold.desc = "600万金币";
		payItems.put(Gold.name, Gold);
		mItemImageIds.put(Gold.name, mImageIds[3]);
		// 车辆2
		PayItem Car_2 = new PayItem();
		Car_2.name = "Car_2";
		Car_2.priceRmb = 1000;
		// The car items set both a money price and a gold price, here 1088 * 10000 = 10,880,000
		// gold.
		Car_2.priceGold = 1088 * 10000;
		Car_2.payId = "005";
		Car_2.desc = "兰博基尼";
		payItems.put(Car_2.name, Car_2);
		mItemImageIds.put(Car_2.name, mImageIds[4]);
		// 车辆3
		PayItem Car_3 = new PayItem();
		Car_3.name = "Car_3";
		Car_3.priceRmb = 600;
		Car_3.priceGold = 688 * 10000;
		Car_3.payId = "006";
		Car_3.desc = "奥迪";
		payItems.put(Car_3.name, Car_3);
		mItemImageIds.put(Car_3.name, mImageIds[5]);
		// 车辆4
		PayItem Car_4 = new PayItem();
		Car_4.name = "Car_4";
		Car_4.priceRmb = 1600;
		Car_4.priceGold = 3888 * 10000;
		Car_4.payId = "007";
		Car_4.desc = "布加迪威龙";
		payItems.put(Car_4.name, Car_4);
		mItemImageIds.put(Car_4.name, mImageIds[6]);

		// 车辆强化
		PayItem EnchanceCar_1 = new PayItem();
		EnchanceCar_1.name = "EnchanceCar_1";
		// The enhancement items set only priceRmb and payId, with no gold price or buyNum.
		EnchanceCar_1.priceRmb = 400;
		EnchanceCar_1.payId = "008";
		EnchanceCar_1.desc = "强化保时捷";
		payItems.put(EnchanceCar_1.name, EnchanceCar_1);
		mItemImageIds.put(EnchanceCar_1.name, mImageIds[7]);
		// 车辆强化
		PayItem EnchanceCar_2 = new PayItem();
		EnchanceCar_2.name = "EnchanceCar_2";
		EnchanceCar_2.priceRmb = 600;
		EnchanceCar_2.payId = "009";
		EnchanceCar_2.desc = "强化兰博基尼";
		payItems.put(EnchanceCar_2.name, EnchanceCar_2);
		mItemImageIds.put(EnchanceCar_2.name, mImageIds[8]);
		// 车辆强化
		PayItem EnchanceCar_3 = new PayItem();
		EnchanceCar_3.name = "EnchanceCar_3";
		EnchanceCar_3.priceRmb = 400;
		EnchanceCar_3.payId = "010";
		EnchanceCar_3.desc = "强化奥迪";
		payItems.put(EnchanceCar_3.name, EnchanceCar_3);
		mItemImageIds.put(EnchanceCar_3.name, mImageIds[9]);
		// 车辆强化
		PayItem EnchanceCar_4 = new PayItem();
		EnchanceCar_4.name = "EnchanceCar_4";
		EnchanceCar_4.priceRmb = 800;
		EnchanceCar_4.payId = "011";
		EnchanceCar_4.desc = "强化布加迪威龙";
		payItems.put(EnchanceCar_4.name, EnchanceCar_4);
		mItemImageIds.put(EnchanceCar_4.name, mImageIds[10]);

		// 全地图
		PayItem Map1 = new PayItem();
		// The key is the string "Map", not the variable name, so callers look it up by "Map".
		Map1.name = "Map";
		Map1.priceRmb = 2000;
		Map1.payId = "012";
		Map1.desc = "开启全部赛道";
		payItems.put(Map1.name, Map1);
		mItemImageIds.put(Map1.name, mImageIds[11]);
		// 加速度
		PayItem AddSpeed = new PayItem();
		AddSpeed.name = "AddSpeed";
		AddSpeed.priceRmb = 200;
		AddSpeed.payId = "013";
		AddSpeed.desc = "氮气加速道具";
		payItems.put(AddSpeed.name, AddSpeed);
		mItemImageIds.put(AddSpeed.name, mImageIds[12]);
		// 加时 AddTime
		PayItem AddTime = new PayItem();
		// AddTime and the three entries after it use the same names that Handler3D.useItem
		// dispatches on.
		AddTime.name = "AddTime";
		AddTime.payId = "014";
		AddTime.buyNum = 1;
		AddTime.priceRmb = 200;
		AddTime.desc = "加时道具";
		payItems.put(AddTime.name, AddTime);
		mItemImageIds.put(AddTime.name, mImageIds[13]);
		// 金币翻倍 DoublePrize
		PayItem DoublePrize = new PayItem();
		DoublePrize.name = "DoublePrize";
		DoublePrize.payId = "015";
		DoublePrize.buyNum = 1;
		DoublePrize.priceRmb = 200;
		DoublePrize.desc = "金币翻倍道";
		payItems.put(DoublePrize.name, DoublePrize);
		mItemImageIds.put(DoublePrize.name, mImageIds[14]);
		// 吸金 AutoEatGold
		PayItem AutoEatGold = new PayItem();
		AutoEatGold.name = "AutoEatGold";
		AutoEatGold.payId = "016";
		AutoEatGold.buyNum = 1;
		AutoEatGold.priceRmb = 200;
		AutoEatGold.desc = "吸金道具";
		payItems.put(AutoEatGold.name, AutoEatGold);
		mItemImageIds.put(AutoEatGold.name, mImageIds[15]);
		// 黄金门票 GoldRaceTicket
		PayItem GoldRaceTicket = new PayItem();
		GoldRaceTicket.name = "GoldRaceTicket";
		GoldRaceTicket.payId = "017";
		GoldRaceTicket.buyNum = 1;
		GoldRaceTicket.priceRmb = 200;
		GoldRaceTicket.desc = "黄金赛道门票";
		payItems.put(GoldRaceTicket.name, GoldRaceTicket);
		mItemImageIds.put(GoldRaceTicket.name, mImageIds[16]);
		// 4元金币
		PayItem Gold4Yuan = new PayItem();
		Gold4Yuan.name = "Gold4Yuan";
		Gold4Yuan.priceRmb = 400;
		// 400 * 10000 = 4,000,000 gold.
		Gold4Yuan.giveGold = 400 * 10000;
		Gold4Yuan.payId = "018";
		Gold4Yuan.desc = "300万金币";
		payItems.put(Gold4Yuan.name, Gold4Yuan);
		mItemImageIds.put(Gold4Yuan.name, mImageIds[17]);

	}

	@Override
	public PayItem getPayItem(String type) {
		// Returns null for any name that initPayItem did not register.
		return payItems.get(type);
	}

	@Override
	public int getItemImageIds(String type) {
		// Unboxing the Integer throws NullPointerException when type has no entry.
		return mItemImageIds.get(type);
	}

	/**
	 * 重写父类方法
	 * 
	 * @param context
	 */
	@Override
	protected void onActivityChanged(Activity context) {
	}

	/**
	 * 转化支付结果代号为支付结果码
	 * 
	 * @param src
	 *            ：支付后台代号
	 * @return ：支付结果码
	 */
	private PayResult.Result convertPayResult(int src) {
		PayResult.Result result;
		// 1 maps to SUCCESS, 2 to CANCEL, and 0 or any other value to FAILED.
		switch (src) {
		case 0:
			result = PayResult.Result.FAILED;
			break;
		case 1:
			result = PayResult.Result.SUCCESS;
			break;
		case 2:
			result = PayResult.Result.CANCEL;
			break;
		default:
			result = PayResult.Result.FAILED;
			break;
		}

		return result;
	}

	/**
	 * 
	 * @param orderId
	 *            ：订单ID
	 * @param name
	 *            ：物品名称
	 * @param payType
	 *            ：支付类型
	 * @param price
	 *            ：物品价格
	 */
	@Override
	protected void doPay(String orderId, String name, int payType, int price,
			String payId, String desc, boolean needPause, PayResult handler) {
		// A call made while another payment is pending is dropped, and its handler is never
		// notified.
		if (!mIsPaying) {
			mIsPaying = true;
			System.out.println("doPay -------- needPause = " + needPause);
			// The pause goes out as a main-thread message and shows no pause panel.
			if (needPause)
				Handler3D.pauseGameWithoutMenu();
			this.orderId = orderId;
			this.name = name;
			this.price = price;
			this.handler = handler;
			// The result arrives later through doPaySuccess, doPayFalse or doPayCancel on this
			// object.
			MymmPay.getInstance().payAll(this, payId);
		}
	}

	@Override
	protected void doDestroy(Context context) {
	}

	@Override
	public void doPaySuccess(int code) {
		// The base class is told first and the caller's handler second; the flag is cleared last,
		// so a doPay started from inside paySuccess is still ignored.
		onPaySuccess(orderId, name, price);
		handler.paySuccess();
		mIsPaying = false;
	}

	@Override
	public void doPayFalse(int code) {
		// 2：支付失败
		onPayFail(2, orderId, name, price);
		// The handler gets the same code as onPayFail, so both listeners see one value for this
		// outcome.
		handler.payFail(mContext, 2);
		mIsPaying = false;
	}

	@Override
	public void doPayCancel(int code) {
		// 4：支付取消
		onPayFail(4, orderId, name, price);
		// Cancellation also goes through payFail and is told apart from failure only by code 4
		// instead of 2.
		handler.payFail(mContext, 4);
		mIsPaying = false;
	}
}
