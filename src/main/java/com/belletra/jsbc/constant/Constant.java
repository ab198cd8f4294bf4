/*
 * Copies the display size in pixels into statics when init is called; both read 0 before that, and
 * they do not follow later rotations unless init runs again.
 */
package com.belletra.jsbc.constant;

import android.content.Context;
import android.util.DisplayMetrics;

public class Constant {
	public static int screenWidthPx;
	public static int screenHeightPx;

	public static void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidthPx = dm.widthPixels;
		screenHeightPx = dm.heightPixels;
	}
}
