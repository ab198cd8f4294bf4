/*
 * The game's analytics front. No analytics service is in this build: each call writes its
 * event to the log (tag "Report").
 */
package com.belletra.jsbc.thridparty.report;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class Report {
	private static final String TAG = "Report";
	/**
	 * Shared stateless instances that callers go through, as in Report.event.onEvent.
	 */
	public static final Mission mission = new Mission();
	public static final Base base = new Base();
	public static final EventReport event = new EventReport();
	public static final Pay pay = new Pay();

	public static class Mission {
		public void onBegin(String id) {
			Log.i(TAG, "mission begin: " + id);
		}

		public void onCompleted(String id) {
			Log.i(TAG, "mission completed: " + id);
		}
	}

	public static class Base {
		public void onPause(Activity activity) {
			// Logs only the activity's simple class name, for example "pause: Store".
			Log.i(TAG, "pause: " + activity.getClass().getSimpleName());
		}
	}

	public static class EventReport {
		public void onEvent(Context context, String id, Map<String, Object> desc) {
			// The map prints through its toString, so a payment success shows as event: 支付成功
			// {Missile=X,200}; key order in larger maps is not fixed.
			Log.i(TAG, "event: " + id + " " + desc);
		}
	}

	public static class Pay {
		public void onReward(long num, String reason) {
			Log.i(TAG, "reward: " + num + " " + reason);
		}
	}
}
