/*
 * Stand-in for the maker's engine library (com.belletra.f3d). The 3D race engine is not part of
 * this project: its main-thread handler only keeps the messages it is sent (3400 pause, arg1 1
 * with the menu and 0 without; 3401 resume; 3402 restart; 3500 menu; 3503 next race).
 */
package com.belletra.f3d.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class WooUtils {
	public static final EngineHandler mainThreadHandler = new EngineHandler();

	public static class EngineHandler extends Handler {
		/** the messages handled, as copies */
		public final List<Message> received = new ArrayList<Message>();

		EngineHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			received.add(Message.obtain(msg));
		}
	}
}
