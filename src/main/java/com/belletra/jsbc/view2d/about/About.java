/*
 * Screen that shows the about layout and coordinates background music with the shared Init.Voice
 * flag. back() sets the flag before finishing so the following onPause skips pausing the shared
 * AudioPlayer, while regaining window focus restarts playback if it stopped and clears the flag
 * again.
 */
package com.belletra.jsbc.view2d.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.f3d.debug.WLog;
import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.main.BaseActivity;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.store.Store;

public class About extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
	}

	@Override
	public void back(View v) {
		back();

	}

	@Override
	public void next(View v) {

	}

	/**
	 * Setting Init.Voice first means onPause, which runs after finish, leaves the music playing
	 * for the screen underneath.
	 */
	public void back() {
		Init.Voice = true;
		this.finish();
	}

	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	protected void onPause() {
		WLog.d("main activity on pause");
		if (!Init.Voice) {
			AudioPlayer.getSingleton().pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		WLog.d("main activity on resume");
		super.onResume();
	}

 

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			if(!AudioPlayer.getSingleton().isPlaying()){
				AudioPlayer.getSingleton().start();
			}
			// Clearing the flag re-arms onPause, so leaving for Store or the home screen pauses
			// the music.
			Init.Voice = false;
		}
		super.onWindowFocusChanged(hasFocus);
	}
 
	@Override
	public void store(View v) {
		Intent intent = new Intent(getApplicationContext(), Store.class);
		this.startActivity(intent);
	}
}
