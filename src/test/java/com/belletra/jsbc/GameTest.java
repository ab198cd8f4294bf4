/*
 * Robolectric checks of the 3D-engine bridge, the in-race notices and the gold-race finish screen.
 * Handler3D calls are read back from WooUtils.mainThreadHandler.received and from the CAR game
 * handler's messageIds and messageData, each cleared first. Much of the state is static on
 * PlayerInfo and GoldRace, so each test sets what it needs. The gold-race test restores
 * PRIZE_MULTIPLE right after use.
 */
package com.belletra.jsbc;

import static com.belletra.jsbc.TestApp.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.f3d.components.GameHandler;
import com.belletra.f3d.entity.GameEntity;
import com.belletra.f3d.framework.GameFactory;
import com.belletra.f3d.util.WooUtils;
import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.play.goldrace.GoldRace;
import com.belletra.jsbc.util.Handler3D;
import com.belletra.jsbc.view2d.game.CustomAnimation;
import com.belletra.jsbc.view2d.game.FinishGold;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Test
	public void handler3DSendsEachMessageToItsHandler() {
		launch();
		SoundPlayer.getSingleton().enableSound(); // voice on, as Set does
		List<Message> engine = WooUtils.mainThreadHandler.received;
		engine.clear();
		// These are read after TestApp.idle(0). Pause with menu gives 3400 with arg1 1, pause
		// without menu gives arg1 0, resume gives 3401 and restart gives 3402.
		Handler3D.pauseGameWithMenu();
		Handler3D.pauseGameWithoutMenu();
		Handler3D.resumeGame();
		Handler3D.restartGame();
		TestApp.idle(0);
		assertEquals(4, engine.size());
		assertEquals(3400, engine.get(0).what);
		assertEquals(1, engine.get(0).arg1);
		assertEquals(0, engine.get(1).arg1);
		assertEquals(3401, engine.get(2).what);
		assertEquals(3402, engine.get(3).what);

		GameHandler car = GameFactory.getGameHandler("CAR");
		car.messageIds.clear();
		car.messageData.clear();
		GameEntity who = new GameEntity();
		Handler3D.startRace();
		Handler3D.switchOperationMode(2);
		Object[] data = { "x" };
		Handler3D.sendMessage(3999, data);
		// Expected ids, in order: startRace 3300, switchOperationMode 3504, sendMessage 3999, then
		// SpeedUp 3304, Missile 3302, Mine 3303, AddTime 3700, DoublePrize 3702, AutoEatGold 3701
		// and AddSpeed 3703.
		String[] items = { "SpeedUp", "Missile", "Mine", "AddTime", "DoublePrize", "AutoEatGold", "AddSpeed" };
		for (String item : items) {
			Handler3D.useItem(item, who);
		}
		assertEquals(List.of(3300, 3504, 3999, 3304, 3302, 3303, 3700, 3702, 3701, 3703), car.messageIds);
		// messageData lines up with messageIds: index 1 holds mode 2, index 2 the same array given
		// to sendMessage, and index 3 the entity passed to the first useItem.
		assertEquals(2, car.messageData.get(1));
		assertSame(data, car.messageData.get(2));
		assertSame(who, car.messageData.get(3));
		SoundPool pool = (SoundPool) TestApp.get(SoundPlayer.getSingleton(), "mPool");
		// Both sounds are marked loaded in the shadow pool before checking wasResourcePlayed. The
		// missile and mine items must have played them.
		shadowOf(pool).notifyResourceLoaded(R.raw.missible, true);
		shadowOf(pool).notifyResourceLoaded(R.raw.mine, true);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.missible));
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.mine));
		try {
			// An unknown item name throws, and the message carries the name.
			Handler3D.useItem("Nitro", who);
			fail();
		} catch (RuntimeException expected) {
			assertEquals("尝试使用不存在的道具：Nitro", expected.getMessage());
		}
	}

	@Test
	public void noticesShowThenHide() throws InterruptedException {
		launch();
		Activity game = Robolectric.setupActivity(Activity.class);
		game.setContentView(R.layout.game_view_2d_normal);
		CustomAnimation notices = new CustomAnimation(game);
		// Guide is set so the guide hand can show, and the assert below expects it cleared
		// afterwards.
		PlayerInfo.Guide = true;
		SoundPlayer.getSingleton().enableSound();
		notices.showSuccessNotice();
		notices.showLastNotice();
		notices.showGuideHand();
		notices.showMissileHit();
		notices.showMineHit();
		int[] ids = { R.id.success_notice, R.id.last_notice, R.id.guide_hand, R.id.missile_hit, R.id.mine_hit };
		for (int id : ids) {
			assertEquals(View.VISIBLE, game.findViewById(id).getVisibility());
		}
		assertFalse(PlayerInfo.Guide);
		SoundPool pool = (SoundPool) TestApp.get(SoundPlayer.getSingleton(), "mPool");
		shadowOf(pool).notifyResourceLoaded(R.raw.last_group, true);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.last_group));
		Thread.sleep(5500); // the longest, the guide hand, shows for 5 s
		// Idling after the sleep runs the hide steps that have come due, and every notice must
		// then be gone.
		TestApp.idle(0);
		for (int id : ids) {
			assertEquals(View.GONE, game.findViewById(id).getVisibility());
		}
	}

	@Test
	public void goldRaceFinishPaysOnlyTheImprovement() {
		Activity race = launch().get();
		PlayerInfo.MAP_ID = 51;
		PlayerInfo.GALLERY_ID = 7;
		// PRIZE_MULTIPLE is static. It is set to 2 only around showFinish and put back to 1, so
		// the rest of the test and later tests see 1.
		GoldRace.PRIZE_MULTIPLE = 2;
		View finish = new FinishGold(race, 300, 400).showFinish();
		GoldRace.PRIZE_MULTIPLE = 1;
		// Worked numbers: 300 gold times multiple 2 is recorded as 600 for map 51, shown as three
		// digits. Money rises by 200, which is 600 minus the 400 passed in.
		assertEquals(600, PlayerInfo.mLastGetGoldNumRack51);
		assertEquals(200, PlayerInfo.getMoney());
		assertEquals(3, ((ViewGroup) finish.findViewById(R.id.gold_finish_gold_num)).getChildCount());
		assertEquals(View.VISIBLE, finish.findViewById(R.id.gold_beishu).getVisibility());
		assertTrue(MainMenuTest.reported("reward: 600 黄金赛奖励"));
		// Reloading saved data must give the same values, which shows the reward and the record
		// were saved.
		Init.load(race);
		assertEquals(200, PlayerInfo.getMoney());
		assertEquals(600, PlayerInfo.mLastGetGoldNumRack51);

		List<Message> engine = WooUtils.mainThreadHandler.received;
		engine.clear();
		// Next on map 51 moves to map 9 and gallery 8 and posts 3503; menu posts 3500.
		finish.findViewById(R.id.gold_finish_next).performClick();
		finish.findViewById(R.id.gold_finish_menu).performClick();
		TestApp.idle(0);
		assertEquals(9, PlayerInfo.MAP_ID);
		assertEquals(8, PlayerInfo.GALLERY_ID);
		assertEquals(3503, engine.get(0).what);
		assertEquals(3500, engine.get(1).what);

		PlayerInfo.MAP_ID = 50;
		// Map 50 with 400 gold and multiple 1 pays nothing and hides the x text. From gallery 16,
		// next goes to map 1 and gallery 0.
		finish = new FinishGold(race, 400, 400).showFinish();
		assertEquals(200, PlayerInfo.getMoney());
		assertEquals(View.GONE, finish.findViewById(R.id.finish_gold_x_text).getVisibility());
		PlayerInfo.GALLERY_ID = 16;
		finish.findViewById(R.id.gold_finish_next).performClick();
		assertEquals(1, PlayerInfo.MAP_ID);
		assertEquals(0, PlayerInfo.GALLERY_ID);
		PlayerInfo.MAP_ID = 52;
		PlayerInfo.mLastGetGoldNumRack52 = 400;
		// A lower result of 100 leaves the stored 400 for map 52.
		new FinishGold(race, 100, 400);
		assertEquals(400, PlayerInfo.mLastGetGoldNumRack52);
		PlayerInfo.MAP_ID = 5;
		try {
			// FinishGold rejects map 5 by throwing, and money is unchanged afterwards.
			new FinishGold(race, 500, 400);
			fail();
		} catch (RuntimeException expected) {
			assertEquals("id error==5", expected.getMessage());
		}
		assertEquals(200, PlayerInfo.getMoney());
	}
}
