/*
 * Stand-in for the billing SDK, which is not part of this project: its small record store,
 * kept in the SDK's shared preferences. The total paid money is "0" until something is paid.
 */
package com.dorvitia.tool;

import android.content.Context;

public class RecordOpreate {
	private static RecordOpreate instance;
	public static final String totalMoey = "totalMoey";

	public static RecordOpreate getInstance() {
		if (instance == null) {
			instance = new RecordOpreate();
		}
		return instance;
	}

	public String getData(String key) {
		return MymmPay.getInstance().context.getSharedPreferences("pay_record", Context.MODE_PRIVATE)
				.getString(key, "0");
	}
}
