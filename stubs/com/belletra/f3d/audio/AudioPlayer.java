/*
 * Stand-in for the maker's engine library (com.belletra.f3d), which is not part of this
 * project: background music on MediaPlayer, with only the members the game calls.
 */
package com.belletra.f3d.audio;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioPlayer {
	private static AudioPlayer sSingleton;
	private final Context mContext;
	private MediaPlayer mPlayer;
	/** Set by disable(): start() stays silent until play() is called again. */
	private boolean mDisabled;

	private AudioPlayer(Context context) {
		mContext = context;
	}

	public static void createSingleton(Context context) {
		if (sSingleton == null) {
			sSingleton = new AudioPlayer(context);
		}
	}

	public static AudioPlayer getSingleton() {
		return sSingleton;
	}

	public void play(int resId, boolean loop) {
		mDisabled = false;
		release();
		mPlayer = MediaPlayer.create(mContext, resId);
		if (mPlayer != null) {
			mPlayer.setLooping(loop);
			mPlayer.start();
		}
	}

	public void start() {
		if (!mDisabled && mPlayer != null) {
			mPlayer.start();
		}
	}

	public void pause() {
		if (isPlaying()) {
			mPlayer.pause();
		}
	}

	public boolean isPlaying() {
		return mPlayer != null && mPlayer.isPlaying();
	}

	public void disable() {
		pause();
		mDisabled = true;
	}

	public void destory() {
		release();
		sSingleton = null;
	}

	private void release() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}
}
