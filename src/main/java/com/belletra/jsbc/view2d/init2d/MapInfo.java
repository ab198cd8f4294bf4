/*
 * Immutable track record; Init's table gives gold-race tracks 0 for all three prizes.
 */
package com.belletra.jsbc.view2d.init2d;

public class MapInfo {
	private final int id;
	/** 第一至第三名的金币奖励 */
	private final int one, two, three;

	public MapInfo(int id, int one, int two, int three) {
		this.id = id;
		this.one = one;
		this.two = two;
		this.three = three;
	}

	public int getId() {
		return id;
	}

	public int getOne() {
		return one;
	}

	public int getTwo() {
		return two;
	}

	public int getThree() {
		return three;
	}
}
