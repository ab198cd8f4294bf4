/*
 * Immutable car record; Init.ALL_CAR holds the four instances.
 */
package com.belletra.jsbc.view2d.init2d;

public class CarInfo {
	private final int id;
	/** 价格，单位万金币 */
	private final int price;

	public CarInfo(int id, int price) {
		this.id = id;
		this.price = price;
	}

	public int getId() {
		return id;
	}

	public int getPrice() {
		return price;
	}
}
