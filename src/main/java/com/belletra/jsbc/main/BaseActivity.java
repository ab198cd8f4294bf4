/*
 * Base for the game's screens. It routes the back key to back(null), keeps the pay layer pointed
 * at the screen in front, and restarts from MainActivity when the process was recreated. It also
 * pauses or restarts the shared music according to the Init.Voice flag, which subclasses set
 * before moving to another of the game's screens.
 */
package com.belletra.jsbc.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvitia.tool.MymmPay;
import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.jsbc.config.AppConfig;
import com.belletra.jsbc.thridparty.Fee;
import com.belletra.jsbc.thridparty.Fee_GameBase;
import com.belletra.jsbc.view2d.init2d.Init;

/**
 * 各界面的基类：底部栏的返回、下一步、商店按钮，支付层的当前Activity，界面间的背景音乐
 */
public abstract class BaseActivity extends Activity {

	public abstract void back(View view);

	public abstract void next(View view);

	public abstract void store(View view);

	/** 进程被杀后系统恢复了子界面时为true */
	protected boolean hasAppProcessDie() {
		return !MainActivity.mProcessLive;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returns before handToPayLayer, so a screen that is finishing is not handed to the pay
		// layer.
		if (hasAppProcessDie()) {
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			finish();
			return;
		}
		handToPayLayer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 返回到本界面时，支付层改用本界面
		handToPayLayer();
	}

	private void handToPayLayer() {
		// The first screen to get here builds the Fee_GameBase, and the Fee constructor registers
		// it as the singleton; later screens only switch its activity.
		if (Fee.getSingleton() == null) {
			if (AppConfig.FEE_SDK == Fee.PaySdkType.GAME_BASE) {
				new Fee_GameBase(this);
			}
		} else {
			Fee.getSingleton().changeActivity(this);
		}
		MymmPay.getInstance().init(this);
	}

	@Override
	public void onBackPressed() {
		back(null);
	}

	@Override
	protected void onPause() {
		// 打开本游戏的其他界面时Init.Voice为true，音乐继续播放
		if (!Init.Voice) {
			AudioPlayer.getSingleton().pause();
		}
		super.onPause();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			if (!AudioPlayer.getSingleton().isPlaying()) {
				AudioPlayer.getSingleton().start();
			}
			// The flag is cleared once the new screen has focus, so the next pause that is not a
			// move within the game pauses the music.
			Init.Voice = false;
		}
		super.onWindowFocusChanged(hasFocus);
	}
}
