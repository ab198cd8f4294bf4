/*
 * Stand-in for the maker's Android helper library (com.belletra.android): asks the launcher to
 * put a shortcut to the app on the desktop.
 */
package com.belletra.android;

import android.app.Activity;
import android.content.Intent;

public class AndroidUtils {
	public static void addShortcutToDesktop(Activity activity, int nameRes, int iconRes) {
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(nameRes));
		shortcut.putExtra("duplicate", false);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(activity, iconRes));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
				activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()));
		activity.sendBroadcast(shortcut);
	}
}
