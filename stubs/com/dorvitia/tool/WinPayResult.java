/* Stand-in for the billing SDK, which is not part of this project: pay point codes and gift odds. */
package com.dorvitia.tool;

public class WinPayResult {
	private static WinPayResult instance;
	/** 1500 gold for new players */
	public static String xinshou = "19";
	/** gift pack of 3,000,000 gold */
	public static String rmb20 = "20";
	/** gift pack of 6,000,000 gold */
	public static String rmb30 = "21";
	public static String coinName = "金币";
	/** odds in percent of the gift packs, the last one for rmb30 */
	public static float[] LiBaoGL = { 40, 40, 20 };

	public static WinPayResult getInstance() {
		if (instance == null) {
			instance = new WinPayResult();
		}
		return instance;
	}
}
