/*
 * Stand-in for the billing SDK, which is not part of this project: a blank splash view that
 * opens the given activity after a moment and closes the splash.
 */
package com.dorvitia.tool.gameView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

public class loadingViewEmpty extends TextView {
	static final long SPLASH_TIME = 1000;

	public loadingViewEmpty(final Context context, final Class actClass) {
		super(context);
		setGravity(Gravity.CENTER);
		postDelayed(new Runnable() {
			@Override
			public void run() {
				context.startActivity(new Intent(context, actClass));
				((Activity) context).finish();
			}
		}, SPLASH_TIME);
	}
}
