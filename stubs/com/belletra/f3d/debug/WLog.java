/* Stand-in for the maker's engine library (com.belletra.f3d): the engine's log. */
package com.belletra.f3d.debug;

import android.util.Log;

public class WLog {
	public static void d(String msg) {
		Log.d("WLog", msg);
	}
}
