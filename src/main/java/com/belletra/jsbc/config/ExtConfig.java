/*
 * Copies one manifest meta-data boolean into AppConfig.ENABLE_DEBUG_WINDOW when init is called.
 */
package com.belletra.jsbc.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 外部配置：读取清单文件中 application 的 meta-data
 */
public class ExtConfig {
	public static void init(Context context) {
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (appInfo.metaData != null) {
				// The current value is passed as the default, so a missing key or a null metaData
				// bundle leaves the flag unchanged.
				AppConfig.ENABLE_DEBUG_WINDOW = appInfo.metaData.getBoolean("ENABLE_DEBUG_WINDOW",
						AppConfig.ENABLE_DEBUG_WINDOW);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
