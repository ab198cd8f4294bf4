/*
 * Robolectric tests of the billing layer as the game uses it. They cover how the control string is
 * parsed into MessageUtil fields and which gift dialogs appear for each Um_Number. They also check
 * that pack gold arrives only when a payment is answered as paid, and that Fee_GameBase handles
 * one purchase at a time. Tests that need the game running start it with launch, and dialogs are
 * answered through answer with YES or NO.
 */
package com.belletra.jsbc;

import static com.belletra.jsbc.TestApp.NO;
import static com.belletra.jsbc.TestApp.YES;
import static com.belletra.jsbc.TestApp.answer;
import static com.belletra.jsbc.TestApp.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import com.belletra.f3d.util.WooUtils;
import com.belletra.jsbc.main.MainActivity;
import com.belletra.jsbc.thridparty.Fee;
import com.belletra.jsbc.thridparty.Fee_GameBase;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.dorvitia.mypay.PayConfig;
import com.dorvitia.tool.HttpUtil;
import com.dorvitia.tool.MessageUtil;
import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.WinPayResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	@Test
	public void startReadsBillingSettings() {
		launch();
		MessageUtil m = MessageUtil.getInstance();
		assertEquals("1001", m.gameId);
		assertEquals("2", m.sdkKind);
		assertEquals("1", MymmPay.getInstance().getUmNum());
		// limitMoney is compared with delta 0, so it must be exactly 45.
		assertEquals(45, m.limitMoney, 0);
		assertEquals(30, m.LBKeepTime);
		assertArrayEquals(new float[] { 35, 35, 30 }, WinPayResult.LiBaoGL, 0);
	}

	@Test
	public void leadingDigitsGiveKindNumberAndSwitches() {
		// By these checks the five digits fill sdkKind, Um_Number, isStartFailecl, free and
		// gameType in that order. limitMoney is 45 here but 9999 for the one- and two-character
		// strings.
		MessageUtil m = parse("52341");
		assertEquals("5", m.sdkKind);
		assertEquals("2", m.Um_Number);
		assertEquals("3", m.isStartFailecl);
		assertEquals("4", m.free);
		assertEquals("1", m.gameType);
		assertEquals(45, m.limitMoney, 0);
		m = parse("41");
		assertEquals("4", m.sdkKind);
		assertEquals(9999, m.limitMoney, 0);
		assertEquals("3", parse("3").Um_Number);
		m = parse("0");
		assertEquals("1", m.Um_Number);
		assertEquals(9999, m.limitMoney, 0);
		// These two strings differ only in their last character, and the expected Um_Number
		// changes from 5 to 1 with it.
		assertEquals("5", parse("21##35&1").Um_Number);
		assertEquals("1", parse("21##35&0").Um_Number);
	}

	@Test
	public void optionsAfterTheDigits() {
		MessageUtil m = parse("21SX30JG05DB1AD1GL20");
		assertEquals(30, m.limitMoney, 0);
		assertEquals(50, m.LBKeepTime);
		assertTrue(m.isDebug);
		assertEquals(1, m.ADOpen);
		assertArrayEquals(new float[] { 40, 40, 20 }, WinPayResult.LiBaoGL, 0);
		// One character longer than the five-character case at the end of this test, so the SX
		// option is read and limitMoney becomes 5.
		assertEquals(5, parse("210SX5").limitMoney, 0);
		assertFalse(parse("21DB2JG01").isDebug);
		assertEquals(9999, parse("21SX5").limitMoney, 0); // five characters: options are not read
	}

	@Test
	public void entryGiftsFollowTheBillingNumberAndLimit() {
		MainActivity main = launch().get();
		// Launching shows no dialog, so any dialog seen next comes from the calls below.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		MessageUtil.getInstance().Um_Number = "2";
		PayConfig.getInstance().enterGameWinPay();
		assertEquals("超值礼包：300万金币", latestMessage());
		MessageUtil.getInstance().Um_Number = "3";
		PayConfig.getInstance().enterGameWinPay(); // the prize wheel lands on a cell without gold
		assertEquals("超值礼包：300万金币", latestMessage());
		assertEquals(0, PlayerInfo.getMoney());

		MessageUtil.getInstance().Um_Number = "4";
		Robolectric.buildActivity(MainActivity.class).setup(); // a later menu: startGameWinPay
		assertEquals("豪华礼包：600万金币", latestMessage());
		// Clears the latest dialog so that the null checks below prove the following calls opened
		// none.
		ShadowAlertDialog.reset();
		MessageUtil.getInstance().Um_Number = "1";
		PayConfig.getInstance().startGameWinPay();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		MessageUtil.getInstance().Um_Number = "2";
		// With limitMoney at 0, neither the entry gift nor the start gift appears, even with
		// Um_Number 2.
		MessageUtil.getInstance().limitMoney = 0;
		PayConfig.getInstance().enterGameWinPay();
		PayConfig.getInstance().startGameWinPay();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void giftPacksGrantOnlyWhenPaid() {
		launch();
		MymmPay.getInstance().showLiBao(1);
		answer(YES);
		answer(YES);
		// Answering YES twice is not enough: without answerPaidForTest(true), no gold is granted.
		assertEquals(0, PlayerInfo.getMoney());
		MymmPay.getInstance().answerPaidForTest(true);
		MymmPay.getInstance().showLiBao(1);
		answer(YES);
		answer(YES);
		assertEquals(3000000, PlayerInfo.getMoney());
		MymmPay.getInstance().showLiBao(0);
		answer(YES);
		answer(YES);
		MymmPay.getInstance().answerPaidForTest(false);
		// 3,000,000 from the first pack plus 6,000,000 from the second gives 9,000,000.
		assertEquals(9000000, PlayerInfo.getMoney());
		PayConfig.getInstance().doPaySuccess(0);
		// Reloading from the save file proves that the saved money is 9,000,000, so the grants
		// were saved and the stray doPaySuccess(0) left the saved total unchanged.
		Init.load(MymmPay.getInstance().context);
		assertEquals(9000000, PlayerInfo.getMoney());
	}

	@Test
	public void freeClaimsAndPrizeWheelGrantAsWritten() {
		launch();
		PayConfig pay = PayConfig.getInstance();
		pay.freeResult(true, 2, 100);
		assertEquals(100, PlayerInfo.getMoney());
		assertEquals("恭喜免费领取成功", ShadowToast.getTextOfLatestToast());
		pay.freeResult(true, 1, 100); // then the free claim of the settings, which has it off
		assertEquals(200, PlayerInfo.getMoney());
		pay.freeResult(false, 2, 100);
		assertEquals(200, PlayerInfo.getMoney());
		MessageUtil.getInstance().Um_Number = "3";
		pay.freeResult(false, 1, 100);
		assertEquals("豪华礼包：600万金币", latestMessage());

		pay.zhuanPanFreePay(0);
		// Wheel cell 0 adds 1000 (200 to 1200) and cell 1 adds 500 (1200 to 1700); cell 2 adds
		// nothing and shows the 300万 gift instead.
		assertEquals(1200, PlayerInfo.getMoney());
		pay.zhuanPanFreePay(1);
		assertEquals(1700, PlayerInfo.getMoney());
		pay.zhuanPanFreePay(2);
		assertEquals(1700, PlayerInfo.getMoney());
		assertEquals("超值礼包：300万金币", latestMessage());
	}

	@Test
	public void feeBuysOneItemAtATime() {
		launch();
		assertTrue(Fee.getSingleton() instanceof Fee_GameBase);
		List<Integer> results = new ArrayList<Integer>();
		Fee.PayResult handler = new Fee.PayResult() {
			@Override
			public void paySuccess() {
				results.add(1);
			}

			@Override
			public void payFail(Context context, int code) {
				assertSame(MymmPay.getInstance().context, context);
				results.add(code);
			}
		};
		Fee.getSingleton().pay("Missile", true, handler);
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		Fee.getSingleton().pay("Mine", false, handler);
		// A second pay made while the first dialog is open opens no new dialog.
		assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(WooUtils.mainThreadHandler.hasMessages(3400));
		answer(YES);
		Fee.getSingleton().pay("Mine", false, handler);
		answer(NO);
		MymmPay.getInstance().answerPaidForTest(true);
		Fee.getSingleton().pay("Gold", false, handler);
		answer(YES);
		MymmPay.getInstance().answerPaidForTest(false);
		// Three entries in all, so the Mine call made while the first dialog was open adds none.
		// The failure codes 2 and 4 come first, and the last entry, 1, is paySuccess after the
		// paid YES.
		assertEquals(List.of(2, 4, 1), results);
		// These are the event ids that Fee.onPayFail and onPaySuccess send to Report.event.
		assertTrue(MainMenuTest.reported("支付失败"));
		assertTrue(MainMenuTest.reported("支付成功"));
	}

	private static String latestMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** initUm on a control string, as if the settings gave it */
	private static MessageUtil parse(String control) {
		// Writes the control string into HttpUtil's private mUmNum; if that field is renamed this
		// throws and the test fails with an AssertionError.
		try {
			Field field = HttpUtil.class.getDeclaredField("mUmNum");
			field.setAccessible(true);
			field.set(HttpUtil.getInstance(), control);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		// Clearing the cached instance keeps getInstance from returning the MessageUtil that an
		// earlier parse filled.
		MessageUtil.instance = null;
		MessageUtil.getInstance().initUm();
		return MessageUtil.getInstance();
	}
}
