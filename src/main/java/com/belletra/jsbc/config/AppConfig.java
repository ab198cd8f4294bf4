/*
 * Holds app-wide statics: the pay SDK, fixed at build time, and a debug flag that can change at
 * run time.
 */
package com.belletra.jsbc.config;

import com.belletra.jsbc.thridparty.Fee;

public class AppConfig {
	/** 使用的支付SDK */
	public static final Fee.PaySdkType FEE_SDK = Fee.PaySdkType.GAME_BASE;
	/** 是否显示内存调试窗口，由 ExtConfig 从外部配置读入 */
	public static boolean ENABLE_DEBUG_WINDOW = false;
}
