/*
 * Keeps the player's whole save as mutable statics shared across the process. Init writes every
 * field out, reads it back and sets each one for a new player, so a field added here needs all
 * three.
 */
package com.belletra.jsbc.view2d.init2d;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 玩家存档数据，由 Init 读写
 */
public class PlayerInfo {
	/** 新手礼包未领取 */
	public static boolean mNewPlayerGift;
	public static boolean isVoiceEnable;
	public static long mLastLoginDate;
	/** 首次比赛的新手引导 */
	public static boolean Guide;
	/** 首次进入黄金赛道的引导 */
	public static boolean mGoldGuide;
	/**
	 * MAP_ID is a track id and GALLERY_ID is an index into Init.ALL_MAP; GameViewManager.entryNext
	 * advances both together.
	 */
	public static int MAP_ID;
	public static int GALLERY_ID;
	public static int CAR_ID;
	/** 已开启的赛道，每项含 id、time、ranking */
	public static ArrayList<HashMap<String, Object>> map = new ArrayList<HashMap<String, Object>>();
	/** 已拥有的车辆id */
	public static ArrayList<Integer> car = new ArrayList<Integer>();
	/** 已强化的车辆id */
	public static ArrayList<Integer> streng = new ArrayList<Integer>();
	/** 已使用的兑换码 */
	public static ArrayList<String> exchangedCodes = new ArrayList<String>();
	public static long mLastGetGoldNumRack50;
	public static long mLastGetGoldNumRack51;
	public static long mLastGetGoldNumRack52;
	/**
	 * The setters store any value as given; Exchange adds to money through getMoney and setMoney.
	 */
	private static int money;
	private static int itemSpeedUp;
	private static int itemMissile;
	private static int itemMine;

	public static int getMoney() {
		return money;
	}

	public static void setMoney(int money) {
		PlayerInfo.money = money;
	}

	public static int getItemSpeedUp() {
		return itemSpeedUp;
	}

	public static void setItemSpeedUp(int num) {
		itemSpeedUp = num;
	}

	public static int getItemMissile() {
		return itemMissile;
	}

	public static void setItemMissile(int num) {
		itemMissile = num;
	}

	public static int getItemMine() {
		return itemMine;
	}

	public static void setItemMine(int num) {
		itemMine = num;
	}
}
