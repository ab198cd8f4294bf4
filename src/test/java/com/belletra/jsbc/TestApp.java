/*
 * Test helpers that rebuild the app's start-up the way a new Android process would and then drive
 * its activities under Robolectric. launch calls newProcess to clear static state, runs the
 * splash, advances the main looper and opens the activity the splash started; follow does the same
 * for any later activity and checks its class. idle, answer and view let tests advance queued
 * work, tap dialog buttons and find views by resource name, while get and set reach private fields
 * by reflection.
 */
package com.belletra.jsbc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.jsbc.main.MainActivity;
import com.belletra.jsbc.thridparty.Fee;
import com.dorvitia.mypay.PayConfig;
import com.dorvitia.tool.MessageUtil;
import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.logoActJkzg;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the app as Android does, in a fresh process: Robolectric keeps static fields between tests. */
public class TestApp {

	/**
	 * Each cleared static (the inited flag, the live flag and the five singletons) is one that
	 * would otherwise keep its value from the previous test, so every launch must call this first.
	 */
	public static void newProcess() {
		set(MainActivity.class, "mHasInited", false);
		MainActivity.mProcessLive = false;
		set(Fee.class, "sSingleton", null);
		set(MymmPay.class, "instance", null);
		MessageUtil.instance = null;
		PayConfig.instance = null;
		set(AudioPlayer.class, "sSingleton", null);
		set(SoundPlayer.class, "sSingleton", null);
		// Gives every data source a MediaInfo of 1000 ms duration with no preparation delay, so
		// players the app creates can prepare under the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** The launcher, then the activity it opens. */
	public static ActivityController<MainActivity> launch() {
		newProcess();
		Activity splash = Robolectric.setupActivity(logoActJkzg.class);
		// Runs the main-looper tasks due within the next 2000 ms, which lets a delayed start
		// posted by the splash happen before its started intent is read.
		idle(2000);
		Intent next = shadowOf(splash).getNextStartedActivity();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
		// The controller's setup does not give the window focus, so code that reacts to focus runs
		// only after this call.
		main.windowFocusChanged(true);
		return main;
	}

	/** Opens the activity that the given one started. */
	public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Compares full class names, so a test asking for one activity fails with an
		// AssertionError naming the one actually started.
		if (!next.getComponent().getClassName().equals(expected.getName())) {
			throw new AssertionError("started " + next.getComponent().getClassName());
		}
		ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
		controller.windowFocusChanged(true);
		return controller;
	}

	public static View view(Activity activity, String idName) {
		return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Taps a button of the latest alert dialog. */
	public static void answer(int which) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		// A zero-length idle still runs the tasks already due, such as work the click listener
		// posted.
		idle(0);
	}

	public static final int YES = DialogInterface.BUTTON_POSITIVE;
	public static final int NO = DialogInterface.BUTTON_NEGATIVE;

	/**
	 * getDeclaredField looks only at the owner's runtime class, so a field declared in a
	 * superclass is not found and ends as an AssertionError.
	 */
	static Object get(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Writes a static field, which is why the receiver passed to Field.set is null.
	 */
	private static void set(Class<?> owner, String name, Object value) {
		try {
			Field field = owner.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
