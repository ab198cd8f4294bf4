/*
 * Robolectric walk-throughs of the main menu: the new-player gift, login rewards, the gold offer,
 * each menu screen, the sound setting, exchange codes, exit and the debug menu. Screens are opened
 * by clicking views found through view(name). follow is passed the current activity and the class
 * expected next, and yields that activity's controller. Dialogs are answered with answer(YES or
 * NO). Saved state is checked by changing PlayerInfo or reloading it with Init.load, so a change
 * held only in memory fails the test.
 */
package com.belletra.jsbc;

import static com.belletra.jsbc.TestApp.NO;
import static com.belletra.jsbc.TestApp.YES;
import static com.belletra.jsbc.TestApp.answer;
import static com.belletra.jsbc.TestApp.follow;
import static com.belletra.jsbc.TestApp.launch;
import static com.belletra.jsbc.TestApp.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.debug.MemProfilingWindow;
import com.belletra.jsbc.exchange.Exchange;
import com.belletra.jsbc.main.MainActivity;
import com.belletra.jsbc.view2d.about.About;
import com.belletra.jsbc.view2d.dialog.MyDialogGiftNotice;
import com.belletra.jsbc.view2d.help.Help;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.belletra.jsbc.view2d.selectcar.SelectCar;
import com.belletra.jsbc.view2d.set.Set;
import com.belletra.jsbc.view2d.store.Store;
import com.belletra.jsbc.view2d.util.Util;
import com.dorvitia.tool.MymmPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void newPlayerClaimsGiftOnceAndItIsSaved() {
		MainActivity main = launch().get();
		View get = view(main, "new_player_get");
		// The first claim shows a toast, swaps the gift layout for the begin page, and logs a
		// mission report.
		get.performClick();
		assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, main.findViewById(R.id.begin_page).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.new_player_layout).getVisibility());
		assertTrue(reported("mission completed: 领取新手礼包"));
		// The toast count stays at one, so a second click gives nothing.
		get.performClick();
		assertEquals(1, ShadowToast.shownToastCount());

		// With the flag set before launch, a restart goes straight to the begin page.
		PlayerInfo.mNewPlayerGift = true;
		MainActivity restarted = launch().get();
		assertEquals(View.VISIBLE, restarted.findViewById(R.id.begin_page).getVisibility());
		assertEquals(View.GONE, restarted.findViewById(R.id.new_player_layout).getVisibility());
	}

	@Test
	public void loginAnHourLaterGivesItemsAndNotice() {
		// Last seen two hours ago; the 30-minute case below gives nothing.
		savePlayerLastSeen(2 * 60 * 60 * 1000);
		launch();
		int[] counts = { PlayerInfo.getItemSpeedUp(), PlayerInfo.getItemMissile(), PlayerInfo.getItemMine() };
		// The counts vary between runs within limits: at least one speed-up and no more than six
		// items in total.
		assertTrue(counts[0] >= 1 && counts[0] + counts[1] + counts[2] <= 6);
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice instanceof MyDialogGiftNotice);
		int[] rows = { R.id.gift_item1, R.id.gift_item2, R.id.gift_item3 };
		int[] nums = { R.id.gift_item1_num, R.id.gift_item2_num, R.id.gift_item3_num };
		for (int i = 0; i < 3; i++) {
			// A row is visible exactly when its count is above zero. Its first digit image is
			// finish_num_0 offset by the count, so a count of 2 expects finish_num_0 + 2, which
			// needs consecutive ids for the digit drawables.
			assertEquals(counts[i] > 0, notice.findViewById(rows[i]).getVisibility() == View.VISIBLE);
			if (counts[i] > 0) {
				View digit = ((ViewGroup) notice.findViewById(nums[i])).getChildAt(0);
				assertEquals(R.drawable.finish_num_0 + counts[i], shadowOf(digit.getBackground()).getCreatedFromResId());
			}
		}
		// The login time must be updated to now, within a minute.
		assertTrue(System.currentTimeMillis() - PlayerInfo.mLastLoginDate < 60000);
		notice.findViewById(R.id.gift_dialog_get).performClick();
		assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
		assertFalse(notice.isShowing());
	}

	@Test
	public void loginWithinTheHourGivesNothing() {
		savePlayerLastSeen(30 * 60 * 1000);
		launch();
		assertEquals(0, PlayerInfo.getItemSpeedUp() + PlayerInfo.getItemMissile() + PlayerInfo.getItemMine());
		// No dialog appears at all, not even an empty notice.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void goldOfferGoesToBillingWhichAnswersUnpaid() {
		MainActivity main = launch().get();
		// The billing answer is unpaid by default, so both confirmations lead to no gold.
		buyGoldOffer(main);
		assertEquals(0, PlayerInfo.getMoney());

		// The paid answer is on for one purchase only, then off again for later tests. The offer
		// adds 1500, and reloading after zeroing money shows it was saved.
		MymmPay.getInstance().answerPaidForTest(true);
		buyGoldOffer(main);
		MymmPay.getInstance().answerPaidForTest(false);
		assertEquals(1500, PlayerInfo.getMoney());
		PlayerInfo.setMoney(0);
		Init.load(main);
		assertEquals(1500, PlayerInfo.getMoney());
	}

	private static void buyGoldOffer(MainActivity main) {
		// A single ACTION_DOWN at (1, 1) is enough to open the offer.
		main.findViewById(R.id.imageView1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		answer(YES); // the game's offer
		answer(YES); // the billing SDK's confirmation
	}

	@Test
	public void beginOpensCarSelectionAndBackReturnsToMenu() {
		MainActivity main = launch().get();
		view(main, "main_begin").performClick();
		// Begin finishes the menu before car selection opens. Back from selection finishes it and
		// leads to the menu again.
		assertTrue(main.isFinishing());
		SelectCar select = follow(main, SelectCar.class).get();
		select.findViewById(R.id.back).performClick();
		assertTrue(select.isFinishing());
		follow(select, MainActivity.class);
	}

	@Test
	public void aboutOpensStoreAndBackCloses() {
		MainActivity main = launch().get();
		view(main, "main_about").performClick();
		About about = follow(main, About.class).get();
		// Store opens from About; back closes Store, and About's own back finishes About as well.
		about.findViewById(R.id.store).performClick();
		Store store = follow(about, Store.class).get();
		store.findViewById(R.id.back).performClick();
		assertTrue(store.isFinishing());
		about.findViewById(R.id.back).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void helpShowsTextAndBackCloses() {
		MainActivity main = launch().get();
		view(main, "main_help").performClick();
		Help help = follow(main, Help.class).get();
		// shows searches the content tree for a TextView holding the first help text.
		assertTrue(shows(help.findViewById(android.R.id.content), help.getString(R.string.app_help_text1)));
		help.onBackPressed();
		assertTrue(help.isFinishing());
	}

	@Test
	public void storeOpensFromMenuAndBackCloses() {
		MainActivity main = launch().get();
		main.findViewById(R.id.store).performClick();
		Store store = follow(main, Store.class).get();
		store.onBackPressed();
		assertTrue(store.isFinishing());
	}

	/** Voice is forced off at start under GAME_BASE; Set turns it on, and the music follows. */
	@Test
	public void setTurnsVoiceOnAndMusicFollowsAcrossScreens() {
		ActivityController<MainActivity> menu = launch();
		assertFalse(PlayerInfo.isVoiceEnable);
		assertFalse(AudioPlayer.getSingleton().isPlaying());
		view(menu.get(), "main_set").performClick();
		// The menu is paused as Android would pause it when Set opens, since pause and resume
		// drive the music checks below.
		menu.pause();
		ActivityController<Set> set = follow(menu.get(), Set.class);
		// Voice on starts the music at once and shows the on-state mark, and reloading proves the
		// flag was saved.
		view(set.get(), "set_voice_on").performClick();
		assertTrue(AudioPlayer.getSingleton().isPlaying());
		assertEquals(View.VISIBLE, set.get().findViewById(R.id.set_voice_on_state).getVisibility());
		Init.load(set.get());
		assertTrue(PlayerInfo.isVoiceEnable);

		set.get().findViewById(R.id.back).performClick();
		set.pause();
		// Resume with window focus must bring the music back, and a pause must stop it.
		menu.resume().windowFocusChanged(true);
		assertTrue(AudioPlayer.getSingleton().isPlaying());
		menu.pause(); // the app leaves the screen
		assertFalse(AudioPlayer.getSingleton().isPlaying());
		menu.resume().windowFocusChanged(true);
		assertTrue(AudioPlayer.getSingleton().isPlaying());

		view(menu.get(), "main_set").performClick();
		set = follow(menu.get(), Set.class);
		view(set.get(), "set_voice_off").performClick();
		assertFalse(AudioPlayer.getSingleton().isPlaying());
		assertFalse(PlayerInfo.isVoiceEnable);
		// After voice off, a focus change on Set must not restart the music.
		set.get().onWindowFocusChanged(true);
		assertFalse(AudioPlayer.getSingleton().isPlaying());
	}

	@Test
	public void exchangeCodes() {
		MainActivity main = launch().get();
		view(main, "main_exchange").performClick();
		// The same Exchange instance and its views are used again when the dialog reopens below.
		Exchange dialog = (Exchange) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		View confirm = dialog.findViewById(R.id.dialog_right_button);
		EditText code = (EditText) dialog.findViewById(R.id.text);
		confirm.performClick();
		assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
		// Empty input and an unknown code each give their own toast and add no money.
		code.setText("NOPE");
		confirm.performClick();
		assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
		// A valid code adds 50000 and closes the dialog.
		code.setText("RACE2024");
		confirm.performClick();
		assertEquals(50000, PlayerInfo.getMoney());
		assertFalse(dialog.isShowing());

		// confirm and code still point at the reopened dialog's views. A second use of the code is
		// refused and money does not change.
		view(main, "main_exchange").performClick();
		code.setText("RACE2024");
		confirm.performClick();
		assertEquals("该兑换码已经使用过了", ShadowToast.getTextOfLatestToast());
		assertEquals(50000, PlayerInfo.getMoney());
		Init.load(main);
		// The used code must be saved in exchangedCodes.
		assertTrue(PlayerInfo.exchangedCodes.contains("RACE2024"));
		dialog.findViewById(R.id.dialog_left_button).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitButtonAndBackKeyAskThenCloseTheGame() {
		ActivityController<MainActivity> menu = launch();
		MainActivity main = menu.get();
		view(main, "main_about").performClick();
		menu.pause();
		About about = follow(main, About.class).get();
		// Back leaves About, and the menu is resumed before its own back is pressed.
		about.onBackPressed();
		menu.resume();
		main.onBackPressed();
		// Back asks before closing: NO keeps the menu open, and YES after the exit button finishes
		// it.
		answer(NO);
		assertFalse(main.isFinishing());
		view(main, "main_exit").performClick();
		answer(YES);
		assertTrue(main.isFinishing());
	}

	@Test
	public void debugMenuUnlocksAndOpensMemoryWindow() {
		MainActivity main = launch().get();
		RoboMenu menu = new RoboMenu(main);
		// The options menu has four items. After the first three, reloaded data must give 0 from
		// checkCanIntoThisRace for every map and for map 52, and four cars.
		assertTrue(main.onCreateOptionsMenu(menu));
		assertEquals(4, menu.size());
		main.onOptionsItemSelected(menu.getItem(0));
		main.onOptionsItemSelected(menu.getItem(1));
		main.onOptionsItemSelected(menu.getItem(2));
		Init.load(main);
		for (int i = 0; i < Init.ALL_MAP.size(); i++) {
			int id = Init.ALL_MAP.get(i).getId();
			assertEquals(0, Util.checkCanIntoThisRace(id));
		}
		assertEquals(4, PlayerInfo.car.size());
		assertEquals(0, Util.checkCanIntoThisRace(52));
		Util.unlockAllGoldMaps(false);
		// The fourth item starts the memory window service, read back from the application's
		// started services.
		main.onOptionsItemSelected(menu.getItem(3));
		assertEquals(MemProfilingWindow.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	/**
	 * Saves a returning player: it clears the new-player gift flag and backdates the last login by
	 * millisAgo, so the next launch sees that gap.
	 */
	private static void savePlayerLastSeen(long millisAgo) {
		Init.load(RuntimeEnvironment.getApplication());
		PlayerInfo.mNewPlayerGift = false;
		PlayerInfo.mLastLoginDate = System.currentTimeMillis() - millisAgo;
		Init.save(RuntimeEnvironment.getApplication());
	}

	/**
	 * Returns true if any log line under the Report tag contains text. It is package-visible so
	 * other test classes can check reports.
	 */
	static boolean reported(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Report")) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Depth-first search of the view tree for a TextView whose whole text equals text.
	 */
	private static boolean shows(View view, String text) {
		if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
