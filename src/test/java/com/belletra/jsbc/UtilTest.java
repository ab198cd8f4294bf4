/*
 * Checks the game's static helpers against player state loaded fresh before each test: digit
 * images for numbers and times, which races may be entered, map rewards, car ownership and prices,
 * and map unlocking. Tests change the shared PlayerInfo lists and fields directly and add save
 * entries through addMap, which builds the same id, time and ranking maps the save holds. The
 * @Before step restores the loaded state and relocks gold maps, because one test unlocks them and
 * the statics would otherwise carry into the next test.
 */
package com.belletra.jsbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.constant.Constant;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.belletra.jsbc.view2d.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void newPlayer() {
		Init.load(context);
		Util.unlockAllGoldMaps(false);
	}

	@Test
	public void numbersAndTimesShowAsDigitImages() {
		LinearLayout layout = new LinearLayout(context);
		// 305 becomes one child per digit, in order 3, 0, 5, each with that digit's 25 px image.
		Util.showNum(layout, context, 305, Util.NUM_IMG_25_PX);
		assertDigits(layout, R.drawable.num_25_px_3, R.drawable.num_25_px_0, R.drawable.num_25_px_5);
		Util.showNum(layout, context, 0, Util.GAME_GOLD_NUM);
		assertDigits(layout, R.drawable.gold_num_0);
		Util.showNum(layout, context, 10, Util.GOLD_FINISH_BEISHU);
		assertDigits(layout, R.drawable.gold_finish_1, R.drawable.gold_finish_1);
		// A negative number leaves the layout with no children at all, not a minus sign.
		Util.showNum(layout, context, -5, Util.NUM_IMG_YELLOW);
		assertEquals(0, layout.getChildCount());
		try {
			// The 72 px style is accepted by showTime but makes showNum throw.
			Util.showNum(layout, context, 7, Util.NUM_IMG_72_PX);
			fail();
		} catch (RuntimeException expected) {
		}
		assertEquals(-1, Util.numToImgPublic(10));

		View[] v = new View[6];
		for (int i = 0; i < v.length; i++) {
			v[i] = new View(context);
		}
		// 125340 ms is 2 min, 5 s and 34 hundredths, so the six views read 0 2 : 0 5 . 3 4.
		Util.showTime(v[0], v[1], v[2], v[3], v[4], v[5], 125340, Util.NUM_IMG_35_PX);
		int[] expected = { 0, 2, 0, 5, 3, 4 };
		for (int i = 0; i < v.length; i++) {
			// The check adds the digit to num_35_px_0, so it relies on the ten digit ids being
			// consecutive.
			assertEquals(R.drawable.num_35_px_0 + expected[i], shadowOf(v[i].getBackground()).getCreatedFromResId());
		}
		// The four-view form drops the hundredths: 61000 ms is 01:01, so v[1] shows the second
		// minute digit 1.
		Util.showTime(v[0], v[1], v[2], v[3], 61000, Util.NUM_IMG_72_PX);
		assertEquals(R.drawable.num_72_px_1, shadowOf(v[1].getBackground()).getCreatedFromResId());
		try {
			Util.showTime(v[0], v[1], v[2], v[3], 0, Util.GAME_GOLD_NUM);
			fail();
		} catch (RuntimeException expected2) {
		}
	}

	private static void assertDigits(LinearLayout layout, int... ids) {
		assertEquals(ids.length, layout.getChildCount());
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], shadowOf(layout.getChildAt(i).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void normalRacesOpenWithTheirSaveEntry() {
		// Race 1 gives 0 and race 3 gives 1 on the freshly loaded save.
		assertEquals(0, Util.checkCanIntoThisRace(1));
		assertEquals(1, Util.checkCanIntoThisRace(3));
		addMap(3, 0, 0);
		Util.updateMapTime(3, 9000);
		// checkIsHasMap returns the stored time of a map's save entry, here the 9000 just written,
		// and -1 when no entry exists.
		assertEquals(9000, Util.checkIsHasMap(3));
		assertEquals(-1, Util.checkIsHasMap(4));
	}

	@Test
	public void goldRacesNeedTheRankingsBeforeThem() {
		assertEquals(-1, Util.checkCanIntoThisRace(50)); // map 1 not ranked
		PlayerInfo.map.get(0).put("ranking", 2);
		assertEquals(-2, Util.checkCanIntoThisRace(50)); // no save entry
		addMap(50, 0, 0);
		assertEquals(0, Util.checkCanIntoThisRace(50));
		// Once a time is stored for gold race 50, the check gives -2 again, the same value as with
		// no entry.
		Util.updateMapTime(50, 1000);
		assertEquals(-2, Util.checkCanIntoThisRace(50));

		// Race 51's requirement moves with GALLERY_ID, so with 7 it needs maps up to 7 in the
		// save.
		PlayerInfo.GALLERY_ID = 7;
		assertEquals(-1, Util.checkCanIntoThisRace(51)); // map 7 not in the save
		for (int id = 3; id <= 7; id++) {
			addMap(id, 0, 3);
		}
		// All of maps 3 to 7 rank 3 so race 51 counts as a success; one ranking of 4 in the last
		// entry turns it false.
		assertTrue(Util.checkIsSuccess(51));
		PlayerInfo.map.get(PlayerInfo.map.size() - 1).put("ranking", 4);
		assertFalse(Util.checkIsSuccess(51));
		try {
			// 5 is not a gold race id, so the check throws instead of answering false.
			Util.checkIsSuccess(5);
			fail();
		} catch (RuntimeException expected) {
		}
		Util.unlockAllGoldMaps(true);
		assertEquals(0, Util.checkCanIntoThisRace(52));
	}

	@Test
	public void rewardsFollowTheMapTable() {
		// Map 3 at rank 2 pays ALL_MAP index 2's second-place value; rank 4 pays 0 and map 2 gives
		// -1.
		assertEquals(Init.ALL_MAP.get(2).getTwo(), Util.getMapReward(3, 2));
		assertEquals(0, Util.getMapReward(3, 4));
		assertEquals(-1, Util.getMapReward(2, 1));
		assertEquals(0, Util.getMaxPrizeOfCurrentRaces());
		PlayerInfo.map.get(0).put("ranking", 3);
		addMap(9, 0, 1);
		addMap(10, 0, 5);
		// Map 9 ranks 1 and map 10 ranks 5, so the highest prize is map 9's first-place reward.
		assertEquals(Util.getMapReward(9, 1), Util.getMaxPrizeOfCurrentRaces());
		assertFalse(Util.getFirstOfTopThree());
		PlayerInfo.map.get(0).put("ranking", 1);
		addMap(3, 0, 1);
		// Turns true only after map 1 and map 3 are both ranked 1 as well.
		assertTrue(Util.getFirstOfTopThree());
	}

	@Test
	public void carsOwnedBoughtAndUnlocked() {
		assertTrue(Util.hasCar(1));
		assertFalse(Util.checkTryCarNow());
		PlayerInfo.CAR_ID = 4;
		assertTrue(Util.checkTryCarNow());
		PlayerInfo.setMoney(6879999);
		// 6,879,999 is one gold short and 6,880,000 is enough, which puts car 2's price at exactly
		// 6,880,000.
		assertFalse(Util.hasEnoughGoldToBuy(2));
		PlayerInfo.setMoney(6880000);
		assertTrue(Util.hasEnoughGoldToBuy(2));
		Util.unLockAllCars();
		Util.unLockAllCars();
		// Unlocking twice still leaves 4 cars, so a second call adds no duplicates.
		assertEquals(4, PlayerInfo.car.size());
		assertFalse(Util.checkStreng(2));
		PlayerInfo.streng.add(2);
		assertTrue(Util.checkStreng(2));
	}

	@Test
	public void unlockingMapsAndTheNextRace() {
		Util.unLockAllMap();
		Util.unLockAllMap();
		// 14 map entries after two calls shows that unLockAllMap skips ids already in the save.
		assertEquals(14, PlayerInfo.map.size());
		PlayerInfo.map.clear();
		Util.initLockMap();
		Util.initLockMap();
		// initLockMap twice gives 10 entries, again without duplicates.
		assertEquals(10, PlayerInfo.map.size());
		PlayerInfo.map.clear();
		Util.unLockAllMap();
		assertEquals(14, PlayerInfo.map.size());
		assertEquals(-1, Util.checkIsHasMap(50));
		PlayerInfo.GALLERY_ID = 15;
		// Gallery 15 leads to map 17, and gallery 16, the last, wraps to map 1.
		assertEquals(17, Util.getNextMapId());
		PlayerInfo.GALLERY_ID = 16;
		assertEquals(1, Util.getNextMapId());
		try {
			Util.galleryID2MapID(17);
			fail();
		} catch (RuntimeException expected) {
		}
		Constant.screenWidthPx = 1280;
		// A 1280 px width gives big, 720 middle and 600 small.
		assertEquals(Util.SCREEN_SIZE_BIG, Util.returnScreenType());
		Constant.screenWidthPx = 720;
		assertEquals(Util.SCREEN_SIZE_MIDDLE, Util.returnScreenType());
		Constant.screenWidthPx = 600;
		assertEquals(Util.SCREEN_SIZE_SMALL, Util.returnScreenType());
	}

	/**
	 * Builds a save entry with the keys Util reads; the time is boxed as a Long, since the
	 * parameter is a long.
	 */
	private static void addMap(int id, long time, int ranking) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		map.put("time", time);
		map.put("ranking", ranking);
		PlayerInfo.map.add(map);
	}
}
