/*
 * Robolectric checks of the game's dialog classes, each built through its Builder on the launched
 * main activity. Builders get the shared record listener, which appends the which code of every
 * click to clicks. The check helper then clicks a positive and a negative view and expects both
 * codes in that order, with the dialog still open. Other tests cover dialogs that close
 * themselves, hidden or unwired buttons, and views filled from PlayerInfo.MAP_ID.
 */
package com.belletra.jsbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.view2d.dialog.DialogLoading;
import com.belletra.jsbc.view2d.dialog.MyDialog3Button;
import com.belletra.jsbc.view2d.dialog.MyDialog3ButtonText;
import com.belletra.jsbc.view2d.dialog.MyDialogCar;
import com.belletra.jsbc.view2d.dialog.MyDialogGameBuy;
import com.belletra.jsbc.view2d.dialog.MyDialogGamePause;
import com.belletra.jsbc.view2d.dialog.MyDialogGoldItem;
import com.belletra.jsbc.view2d.dialog.MyDialogMap;
import com.belletra.jsbc.view2d.dialog.MyDialogMapGoldTimeDisEntry;
import com.belletra.jsbc.view2d.dialog.MyDialogStoreBuyGold;
import com.belletra.jsbc.view2d.dialog.MyDialogStoreBuyProp;
import com.belletra.jsbc.view2d.dialog.MyDialogStreng;
import com.belletra.jsbc.view2d.dialog.MyDialogTryCar;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	private Activity activity;
	/**
	 * JUnit makes a new instance for each test, so this starts empty in each one; check also
	 * clears it before its own clicks.
	 */
	private final List<Integer> clicks = new ArrayList<Integer>();
	private final DialogInterface.OnClickListener record = (dialog, which) -> clicks.add(which);

	@Before
	public void setUp() {
		activity = TestApp.launch().get();
	}

	@Test
	public void threeButtonTextDialog() {
		MyDialog3ButtonText dialog = new MyDialog3ButtonText(activity);
		dialog.setTextResource(R.string.app_help_title);
		TextView msg = (TextView) dialog.findViewById(R.id.msg);
		assertEquals("游戏帮助", msg.getText().toString());
		assertEquals(Gravity.CENTER, msg.getGravity());
		assertEquals(View.GONE, dialog.getButton(MyDialog3Button.Button.CENTER).getVisibility());
		dialog.show();
		// The left button dismisses the dialog even though the test set no listener on it.
		dialog.getButton(MyDialog3Button.Button.LEFT).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void twoButtonBuildersPassTheirButtons() {
		check(new MyDialogCar.Builder(activity).setPositiveButton(record).setNegativeButton(record).create(1),
				R.id.car_positiveButton, R.id.car_negativeButton);
		// GameBuy accepts items 1 to 3; create(4) below must throw.
		for (int item = 1; item <= 3; item++) {
			check(new MyDialogGameBuy.Builder(activity).setPositiveButton(record).setNegativeButton(record).create(item),
					R.id.game_buy_positiveButton, R.id.game_buy_negativeButton);
		}
		MyDialogGoldItem gold = new MyDialogGoldItem.Builder(activity, "买金币").setPositiveButton(record)
				.setNegativeButton(record).create();
		assertEquals("买金币", ((TextView) gold.findViewById(R.id.game_gold_buy_text)).getText().toString());
		check(gold, R.id.game_gold_positive, R.id.game_gold_negative);
		check(new MyDialogMap.Builder(activity).setPositiveButton(record).setNegativeButton(record).create(),
				R.id.map_positiveButton, R.id.map_negativeButton);
		check(new MyDialogMapGoldTimeDisEntry.Builder(activity).setPositiveButton(record).setNegativeButton(record)
				.create(), R.id.map_gold_time_notive_positive, R.id.map_gold_time_notive_negative);
		// The gold store dialog reuses the car dialog's button ids.
		check(new MyDialogStoreBuyGold.Builder(activity).setPositiveButton(record).setNegativeButton(record).create(),
				R.id.car_positiveButton, R.id.car_negativeButton);
		try {
			new MyDialogGameBuy.Builder(activity).create(4);
			fail();
		} catch (RuntimeException expected) {
		}
		// Without setPositiveButton the builder leaves the button with no click listener at all,
		// rather than a no-op one.
		Dialog unwired = new MyDialogMap.Builder(activity).create();
		assertFalse(unwired.findViewById(R.id.map_positiveButton).hasOnClickListeners());
	}

	/**
	 * Android defines BUTTON1 and BUTTON2 with the same values as BUTTON_POSITIVE and
	 * BUTTON_NEGATIVE. These builders leave closing to the listener, so the dialog must still be
	 * showing after both clicks. It is dismissed before returning.
	 */
	private void check(Dialog dialog, int positive, int negative) {
		clicks.clear();
		dialog.show();
		dialog.findViewById(positive).performClick();
		dialog.findViewById(negative).performClick();
		assertEquals(List.of(DialogInterface.BUTTON1, DialogInterface.BUTTON2), clicks);
		assertTrue(dialog.isShowing());
		dialog.dismiss();
	}

	@Test
	public void strengAndStoreDialogsCloseThemselves() {
		MyDialogStreng streng = new MyDialogStreng.Builder(activity).setPositiveButton(record)
				.setNegativeButton(record).create(2);
		assertNotNull(streng.findViewById(R.id.car_positiveButton));
		streng.show();
		// Negative only reports and keeps the dialog open, while positive closes it. The order of
		// the two clicks therefore matters: clicking positive first would leave no open dialog to
		// test negative on.
		streng.findViewById(R.id.car_negativeButton).performClick();
		assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE), clicks);
		assertTrue(streng.isShowing());
		streng.findViewById(R.id.car_positiveButton).performClick();
		assertFalse(streng.isShowing());

		List<View> taps = new ArrayList<View>();
		MyDialogStoreBuyProp.Builder builder = new MyDialogStoreBuyProp.Builder(activity, R.drawable.buy_pop_map)
				.setLeftButton(taps::add);
		MyDialogStoreBuyProp prop = builder.create();
		// The title background must be created from the drawable id passed to the builder.
		assertEquals(R.drawable.buy_pop_map,
				shadowOf(prop.findViewById(R.id.store_title).getBackground()).getCreatedFromResId());
		prop.show();
		prop.findViewById(R.id.store_dialog_left).performClick();
		assertEquals(1, taps.size());
		// This builder gives the positive view no listener, while the negative one closes the
		// dialog.
		assertFalse(prop.findViewById(R.id.store_positiveButton).hasOnClickListeners());
		prop.findViewById(R.id.store_negativeButton).performClick();
		assertFalse(prop.isShowing());
	}

	@Test
	public void pauseDialogHidesAgainWhenNotAsked() {
		List<View> taps = new ArrayList<View>();
		MyDialogGamePause pause = new MyDialogGamePause.Builder(activity).setContinueButton(taps::add)
				.setAgainButton(taps::add).setExitButton(taps::add).create(false);
		assertEquals(View.GONE, pause.findViewById(R.id.dialog_game_again).getVisibility());
		pause.findViewById(R.id.dialog_game_continue).performClick();
		pause.findViewById(R.id.dialog_game_exit).performClick();
		assertEquals(2, taps.size());
		// With create(true) the again button is wired, which brings taps to three.
		pause = new MyDialogGamePause.Builder(activity).setAgainButton(taps::add).create(true);
		pause.findViewById(R.id.dialog_game_again).performClick();
		assertEquals(3, taps.size());
	}

	@Test
	public void tryCarShowsTheCarOfTheMap() {
		// MAP_ID is static and is read while the dialog fills its views, so it is set before
		// create. Map 5 gives top speed 300 and price 1088.
		PlayerInfo.MAP_ID = 5;
		MyDialogTryCar dialog = new MyDialogTryCar.Builder(activity).setTryButton(record).create();
		assertEquals("300", ((TextView) dialog.findViewById(R.id.try_car_max_speed)).getText().toString());
		ViewGroup price = (ViewGroup) dialog.findViewById(R.id.try_car_price);
		// 1088 is drawn as four digit views, so the fourth must be the yellow 8.
		assertEquals(4, price.getChildCount()); // 1088
		assertEquals(R.drawable.num_yellow_8, shadowOf(price.getChildAt(3).getBackground()).getCreatedFromResId());
		dialog.show();
		dialog.findViewById(R.id.try_car_try_button).performClick();
		assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
		assertFalse(dialog.isShowing());
		// Map 3 gives a different car, with top speed 350.
		PlayerInfo.MAP_ID = 3;
		dialog = new MyDialogTryCar.Builder(activity).create();
		assertEquals("350", ((TextView) dialog.findViewById(R.id.try_car_max_speed)).getText().toString());
	}

	@Test
	public void loadingDialogKeepsTheSearchKey() {
		DialogLoading loading = new DialogLoading.Builder(activity).create();
		assertEquals(100, ((ProgressBar) loading.findViewById(R.id.progressBar)).getMax());
		loading.show();
		// A true return means the dialog consumed the search key. Back is ignored as well, so the
		// dialog stays open.
		assertTrue(loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
		loading.onBackPressed();
		assertTrue(loading.isShowing());
	}
}
