/*
 * Stand-in for the billing SDK, which is not part of this project. No payment service is
 * reached: a purchase confirmed in its dialog answers unpaid. Only a test's own call to
 * answerPaidForTest makes it answer paid.
 */
package com.dorvitia.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorvitia.mypay.PayConfig;
import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.mypay.XmlTran;
import com.dorvitia.mypay.XmlTranShop;

import java.util.Random;

public class MymmPay {
	private static MymmPay instance;
	public Context context;
	private boolean mAnswerPaid = false;
	private final Random mRandom = new Random();

	public static MymmPay getInstance() {
		if (instance == null) {
			instance = new MymmPay();
		}
		return instance;
	}

	/** The SDK gets the current activity; the first time, it reads its settings. */
	public void init(Context activity) {
		boolean first = context == null;
		context = activity;
		if (first) {
			MessageUtil.getInstance().init(activity);
			MessageUtil.getInstance().initUm();
		}
	}

	public void answerPaidForTest(boolean paid) {
		mAnswerPaid = paid;
	}

	/** Asks the player to confirm the pay point; the answer goes to the callback with its index. */
	public void payAll(final PaySuccessInterface callback, String payCode) {
		final int index = Integer.parseInt(payCode) - 1;
		String name = XmlTranShop.getInstance().getString("p" + payCode);
		new AlertDialog.Builder(context).setMessage("确认购买" + name + "？")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (mAnswerPaid) {
							callback.doPaySuccess(index);
						} else {
							callback.doPayFalse(index);
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.doPayCancel(index);
					}
				}).setCancelable(false).show();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void exitGame() {
		PayConfig.getInstance().exitGame();
	}

	public void sureExitGame() {
		new AlertDialog.Builder(context).setMessage("确定要退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MiGuSdkPay.getInstance().exitGame();
					}
				}).setNegativeButton("取消", null).show();
	}

	/** the gift-popup switch of the settings */
	public boolean tanLibao() {
		return "1".equals(XmlTran.getInstance().getString("tanLibao"));
	}

	public String getUmNum() {
		return MessageUtil.getInstance().getUmnumber();
	}

	/** Offers the 3,000,000 gold pack (type 1) or the 6,000,000 gold pack (type 0). */
	public void showLiBao(int type) {
		final String payCode = type == 1 ? WinPayResult.rmb20 : WinPayResult.rmb30;
		new AlertDialog.Builder(context).setMessage(XmlTranShop.getInstance().getString("p" + payCode))
				.setPositiveButton("购买", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						payAll(PayConfig.getInstance(), payCode);
					}
				}).setNegativeButton("关闭", null).show();
	}

	/** Spins the prize wheel: each cell wins with the weight PayConfig gives it. */
	public void winZhuanPan() {
		int[] cells = PayConfig.getInstance().getZP();
		int total = 0;
		for (int weight : cells) {
			total += weight;
		}
		int pick = mRandom.nextInt(total);
		int cell = 0;
		while (pick >= cells[cell]) {
			pick -= cells[cell];
			cell++;
		}
		PayConfig.getInstance().zhuanPanFreePay(cell);
	}

	/** A free claim succeeds when the settings switch the free feature on. */
	public void freePay(int type, int numb) {
		PayConfig.getInstance().freeResult("1".equals(MessageUtil.getInstance().free), type, numb);
	}
}
