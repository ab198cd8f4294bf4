/*
 * Stand-in for the billing SDK, which is not part of this project: a loading splash that opens
 * the given activity after a moment and closes the splash.
 */
package com.dorvitia.tool.gameView;

import android.content.Context;

public class loadingView extends loadingViewEmpty {
	public loadingView(Context context, Class actClass) {
		super(context, actClass);
		setText("Loading...");
	}
}
