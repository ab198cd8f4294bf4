/*
 * Stand-in for the billing SDK, which is not part of this project: reads the SDK's shop
 * settings (the name of each pay point, by its code) from the app's assets.
 */
package com.dorvitia.mypay;

public class XmlTranShop extends XmlTran {
	private static XmlTranShop instance;

	private XmlTranShop() {
		super("pay_shop.xml");
	}

	public static XmlTranShop getInstance() {
		if (instance == null) {
			instance = new XmlTranShop();
		}
		return instance;
	}
}
