/*
 * Stand-in for the maker's engine library (com.belletra.f3d), which is not part of this
 * project: short sounds on SoundPool, with only the members the game calls.
 */
package com.belletra.f3d.audio;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SoundPlayer {
	private static SoundPlayer sSingleton;
	private final Context mContext;
	private final SoundPool mPool;
	/** resource id to SoundPool sample id */
	private final Map<Integer, Integer> mSounds = new HashMap<Integer, Integer>();
	/** samples asked to play before they finished loading */
	private final Set<Integer> mPending = new HashSet<Integer>();
	private boolean mDisabled;

	private SoundPlayer(Context context) {
		mContext = context;
		mPool = new SoundPool.Builder().setMaxStreams(4).build();
		mPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				if (mPending.remove(sampleId) && status == 0 && !mDisabled) {
					pool.play(sampleId, 1, 1, 1, 0, 1);
				}
			}
		});
	}

	public static void createSingleton(Context context) {
		if (sSingleton == null) {
			sSingleton = new SoundPlayer(context);
		}
	}

	public static SoundPlayer getSingleton() {
		return sSingleton;
	}

	public void addSound(int resId) {
		mSounds.put(resId, mPool.load(mContext, resId, 1));
	}

	public boolean hasSound(int resId) {
		return mSounds.containsKey(resId);
	}

	/** A sound not added yet is loaded first and plays once it is ready. */
	public void playSound(int resId) {
		if (mDisabled) {
			return;
		}
		if (!hasSound(resId)) {
			addSound(resId);
			mPending.add(mSounds.get(resId));
			return;
		}
		mPool.play(mSounds.get(resId), 1, 1, 1, 0, 1);
	}

	public void disableSound() {
		mDisabled = true;
		mPool.autoPause();
	}

	public void enableSound() {
		mDisabled = false;
	}
}
