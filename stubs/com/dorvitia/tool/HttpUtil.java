/*
 * Stand-in for the billing SDK, which is not part of this project. The SDK's server is not
 * reached: the billing control string comes from the SDK's settings file.
 */
package com.dorvitia.tool;

import android.content.Context;

import com.dorvitia.mypay.XmlTran;

public class HttpUtil {
	private static HttpUtil instance;
	private String mUmNum;

	public static HttpUtil getInstance() {
		if (instance == null) {
			instance = new HttpUtil();
		}
		return instance;
	}

	public void init(Context context) {
		mUmNum = XmlTran.getInstance().getString("umNum");
	}

	public String getTakeUmenNum() {
		return mUmNum;
	}
}
