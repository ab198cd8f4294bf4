/* Stand-in for the billing SDK, which is not part of this project: closes the game. */
package com.dorvitia.tool;

import android.app.Activity;
import android.os.Process;

public class MiGuSdkPay {
	private static MiGuSdkPay instance;

	public static MiGuSdkPay getInstance() {
		if (instance == null) {
			instance = new MiGuSdkPay();
		}
		return instance;
	}

	public void exitGame() {
		((Activity) MymmPay.getInstance().context).finishAffinity();
		Process.killProcess(Process.myPid());
	}
}
