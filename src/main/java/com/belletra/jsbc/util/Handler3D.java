/*
 * Static helpers that steer the running game from outside it. Pause, resume and restart post
 * message codes to WooUtils.mainThreadHandler. Starting a race, switching the control mode and
 * using items send codes to the game handler registered as "CAR".
 */
package com.belletra.jsbc.util;

import android.os.Message;

import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.f3d.components.GameHandler;
import com.belletra.f3d.entity.GameEntity;
import com.belletra.f3d.framework.GameFactory;
import com.belletra.f3d.util.WooUtils;
import com.belletra.jpfc73.jpbcsd.R;

public class Handler3D {

	/**
	 * 用来再次开始游戏
	 */
	public static void restartGame() {
		// This method, unlike the pause and resume helpers, does not check for null, so
		// mainThreadHandler must be set before it is called.
		WooUtils.mainThreadHandler.sendEmptyMessage(3402);
	}

	/**
	 * 带面板的暂停游戏
	 */
	public static void pauseGameWithMenu() {
		if (WooUtils.mainThreadHandler != null) {
			Message msg = Message.obtain();
			msg.what = 3400;
			// arg1 1 asks for the pause panel; pauseGameWithoutMenu sends the same code 3400 with
			// arg1 0.
			msg.arg1 = 1;
			WooUtils.mainThreadHandler.sendMessage(msg);
		}
	}

	/**
	 * 不带面板的暂停游戏
	 */
	public static void pauseGameWithoutMenu() {
		if (WooUtils.mainThreadHandler != null) {
			Message msg = Message.obtain();
			msg.what = 3400;
			msg.arg1 = 0;
			WooUtils.mainThreadHandler.sendMessage(msg);
		}
	}

	/**
	 * 继续游戏
	 */
	public static void resumeGame() {
		if (WooUtils.mainThreadHandler != null) {
			Message msg = Message.obtain();
			msg.what = 3401;
			WooUtils.mainThreadHandler.sendMessage(msg);
		}
	}

	/**
	 * 启动游戏
	 */
	public static void startRace() {
		GameFactory.getGameHandler("CAR").sendMessage(3300, null);
	}

	/**
	 * 更改玩家车辆控制模式
	 * 
	 * @param mode
	 */
	public static void switchOperationMode(int mode) {
		GameFactory.getGameHandler("CAR").sendMessage(3504, Integer.valueOf(mode));
	}
	
	/**
	 * 外部给某个handler发送消息
	 */
	public static void sendMessage(int msgId, Object[] msgDatas){
		// Nothing is sent when the CAR game is not running.
		if(GameFactory.isGameRuning("CAR")){
			GameHandler handler = GameFactory.getGameHandler("CAR");
			handler.sendMessage(msgId, msgDatas);
		}
	}
	
	/**
	 * 
	 * @param name
	 *            ：道具名称
	 * @param who
	 *            ：使用哪个entity的道具
	 */
	public static void useItem(String name, GameEntity who) {
		GameHandler handler = GameFactory.getGameHandler("CAR");
		// The names match the consumable keys in Fee_GameBase; any other name, such as "Gold",
		// reaches the exception below, and a null name throws NullPointerException here.
		if (name.equals("SpeedUp")) {
			handler.sendMessage(3304, who);
		} else if (name.equals("Missile")) {
			handler.sendMessage(3302, who);
			// Only Missile and Mine play a sound, and they play it after the message is sent.
			SoundPlayer.getSingleton().playSound(R.raw.missible);
		} else if (name.equals("Mine")) {
			handler.sendMessage(3303, who);
			SoundPlayer.getSingleton().playSound(R.raw.mine);
		} else if (name.equals("AddTime")) {
			handler.sendMessage(3700, who);
		} else if (name.equals("DoublePrize")) {
			handler.sendMessage(3702, who);
		}
		else if(name.equals("AutoEatGold")){
			handler.sendMessage(3701, who);
		}
		else if(name.equals("AddSpeed")){
			handler.sendMessage(3703, who);
		}else {
			throw new RuntimeException("尝试使用不存在的道具：" + name);
		}
	}

}
