/*
 * The settings screen that turns sound on or off. Each change is saved at once, applied to the
 * music and effect players, and shown by two indicators that always show opposite states.
 */
package com.belletra.jsbc.view2d.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.main.BaseActivity;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.belletra.jsbc.view2d.store.Store;

public class Set extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_activity);
		showVoiceState();
	}

	public void voiceOn(View view) {
		setVoice(true);
	}

	public void voiceOff(View view) {
		setVoice(false);
	}

	private void setVoice(boolean enable) {
		// Saved before the players change; Init.save throws unchecked on failure, which ends the
		// tap at this point.
		PlayerInfo.isVoiceEnable = enable;
		Init.save(this);
		if (enable) {
			// The isPlaying check stops a second tap on the on button from restarting the track.
			if (!AudioPlayer.getSingleton().isPlaying()) {
				AudioPlayer.getSingleton().play(R.raw.game_2d, true);
			}
			SoundPlayer.getSingleton().enableSound();
		} else {
			AudioPlayer.getSingleton().disable();
			SoundPlayer.getSingleton().disableSound();
		}
		showVoiceState();
	}

	private void showVoiceState() {
		findViewById(R.id.set_voice_on_state).setVisibility(PlayerInfo.isVoiceEnable ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.set_voice_off_state).setVisibility(PlayerInfo.isVoiceEnable ? View.INVISIBLE : View.VISIBLE);
	}

	@Override
	public void back(View view) {
		// Set so this screen's onPause keeps the music going.
		Init.Voice = true;
		finish();
	}

	@Override
	public void next(View view) {
	}

	@Override
	public void store(View view) {
		Init.Voice = true;
		startActivity(new Intent(getApplicationContext(), Store.class));
	}
}
