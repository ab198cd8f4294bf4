/*
 * Base class for pay back-ends. The most recently built instance becomes the shared singleton, and
 * changeActivity keeps it on the current screen. pay turns an item name into an order and hands it
 * to the subclass's doPay. Subclasses report outcomes through onPaySuccess and onPayFail, which
 * log them to Report.event.
 */
package com.belletra.jsbc.thridparty;

import android.app.Activity;
import android.content.Context;

import com.belletra.jsbc.thridparty.report.Event;
import com.belletra.jsbc.thridparty.report.Report;

/**
 * 支付层：各支付SDK的基类，创建时成为单例
 */
public abstract class Fee {
	private static Fee sSingleton;
	protected Activity mContext;

	public Fee(Activity context) {
		mContext = context;
		sSingleton = this;
	}

	public static Fee getSingleton() {
		return sSingleton;
	}

	public abstract PaySdkType getType();

	public abstract PayItem getPayItem(String type);

	public abstract int getItemImageIds(String type);

	/** 当前Activity变化时调用 */
	public void changeActivity(Activity context) {
		mContext = context;
		onActivityChanged(context);
	}

	/**
	 * 按名称购买物品
	 * 
	 * @param name
	 *            ：物品名称，见 getPayItem
	 * @param needPause
	 *            ：支付时是否暂停游戏
	 */
	public void pay(String name, boolean needPause, PayResult handler) {
		PayItem item = getPayItem(name);
		// The order id is the pay id plus the current time in milliseconds, for example
		// P1_<millis> for pay id P1.
		String orderId = item.payId + "_" + System.currentTimeMillis();
		// payType is the enum ordinal, so GAME_BASE passes 0; price is priceRmb, in fen.
		doPay(orderId, item.name, getType().ordinal(), item.priceRmb, item.payId, item.desc, needPause, handler);
	}

	protected abstract void onActivityChanged(Activity context);

	protected abstract void doPay(String orderId, String name, int payType, int price, String payId, String desc,
			boolean needPause, PayResult handler);

	protected abstract void doDestroy(Context context);

	protected void onPaySuccess(String orderId, String name, int price) {
		// The item name is the parameter key: item Missile with order X at price 200 logs
		// {Missile=X,200}, and onPayFail appends the code, as in X,200,4.
		Report.event.onEvent(mContext, "支付成功", Event.create(name, orderId + "," + price));
	}

	protected void onPayFail(int code, String orderId, String name, int price) {
		Report.event.onEvent(mContext, "支付失败", Event.create(name, orderId + "," + price + "," + code));
	}

	public enum PaySdkType {
		GAME_BASE
	}

	public static class PayItem {
		public String name;
		/** 金币价格 */
		public int priceGold;
		/** 人民币价格，单位分 */
		public int priceRmb;
		public int buyNum;
		public String payId;
		public String desc;
		/** 赠送金币 */
		public int giveGold;
	}

	/** 支付结果的接收者 */
	public interface PayResult {
		enum Result {
			SUCCESS, FAILED, CANCEL
		}

		void paySuccess();

		void payFail(Context context, int code);
	}
}
