/*
 * Defines the fixed car and track tables and copies the player's progress between the PlayerInfo
 * statics and a JSON file in private storage. save gathers every PlayerInfo field into one object
 * and writes it whole. load reads it back field by field, and when no file exists newPlayer sets
 * starting values instead. Keys in save and load must match, and a field added to PlayerInfo needs
 * a line in all three methods.
 */
package com.belletra.jsbc.view2d.init2d;

import android.content.Context;

import com.belletra.jsbc.view2d.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 车辆、赛道数据和玩家存档的读写
 */
public class Init {
	/**
	 * Name of the single file in the app's private storage that save writes, load reads and
	 * isFileExist checks.
	 */
	private static final String FILE_NAME = "playerData";
	/** 打开本游戏的其他界面前置为true，使背景音乐不在onPause中暂停 */
	public static boolean Voice = false;
	/** 四辆车，价格单位万金币，第一辆为初始车辆 */
	public static final List<CarInfo> ALL_CAR = Arrays.asList(new CarInfo(1, 0), new CarInfo(2, 1088),
			new CarInfo(3, 688), new CarInfo(4, 3888));
	/** 画廊顺序的17条赛道，id见 Util.galleryID2MapID */
	public static final List<MapInfo> ALL_MAP = new ArrayList<MapInfo>();

	static {
		// 17 is the track count; GameViewManager wraps GALLERY_ID by ALL_MAP.size(), so both
		// follow this number.
		for (int i = 0; i < 17; i++) {
			int id = Util.galleryID2MapID(i);
			if (Util.isGoldRace(id)) {
				ALL_MAP.add(new MapInfo(id, 0, 0, 0));
			} else {
				// Prizes rise with gallery position: position 0 pays 2000, 1500 and 1000, and
				// position 16 pays 10000, 6300 and 4200; gold-race tracks pay 0.
				ALL_MAP.add(new MapInfo(id, 2000 + 500 * i, 1500 + 300 * i, 1000 + 200 * i));
			}
		}
	}

	public static void save(Context context) {
		try {
			JSONObject data = new JSONObject();
			data.put("newPlayerGift", PlayerInfo.mNewPlayerGift);
			data.put("voice", PlayerInfo.isVoiceEnable);
			data.put("lastLoginDate", PlayerInfo.mLastLoginDate);
			data.put("guide", PlayerInfo.Guide);
			data.put("goldGuide", PlayerInfo.mGoldGuide);
			data.put("mapId", PlayerInfo.MAP_ID);
			data.put("galleryId", PlayerInfo.GALLERY_ID);
			data.put("carId", PlayerInfo.CAR_ID);
			data.put("money", PlayerInfo.getMoney());
			data.put("speedUp", PlayerInfo.getItemSpeedUp());
			data.put("missile", PlayerInfo.getItemMissile());
			data.put("mine", PlayerInfo.getItemMine());
			data.put("gold50", PlayerInfo.mLastGetGoldNumRack50);
			data.put("gold51", PlayerInfo.mLastGetGoldNumRack51);
			data.put("gold52", PlayerInfo.mLastGetGoldNumRack52);
			JSONArray maps = new JSONArray();
			// Each track entry becomes a JSON object holding its id, time and ranking values.
			for (HashMap<String, Object> map : PlayerInfo.map) {
				maps.put(new JSONObject(map));
			}
			data.put("map", maps);
			data.put("car", new JSONArray(PlayerInfo.car));
			data.put("streng", new JSONArray(PlayerInfo.streng));
			data.put("exchangedCodes", new JSONArray(PlayerInfo.exchangedCodes));
			// The JSON is built in full before the file is opened, so a JSONException leaves the
			// old save untouched; opening the file truncates it.
			FileOutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
			try {
				out.write(data.toString().getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (JSONException e) {
			// Both failures are rethrown unchecked, so a failed save ends the calling action with
			// an exception.
			throw new RuntimeException("存档失败", e);
		} catch (IOException e) {
			throw new RuntimeException("存档失败", e);
		}
	}

	public static void load(Context context) {
		// Without a save file the starting data is set in memory only; nothing is written until
		// save runs.
		if (!Util.isFileExist(FILE_NAME, context)) {
			newPlayer();
			return;
		}
		try {
			// The buffer is sized to the file's length and readFully fills it exactly. An empty
			// file gives an empty string, which the JSONObject constructor rejects.
			byte[] bytes = new byte[(int) context.getFileStreamPath(FILE_NAME).length()];
			DataInputStream in = new DataInputStream(context.openFileInput(FILE_NAME));
			try {
				in.readFully(bytes);
			} finally {
				in.close();
			}
			JSONObject data = new JSONObject(new String(bytes, "UTF-8"));
			// Each get call throws JSONException when its key is missing, so a file lacking any
			// one of these fields fails the whole load.
			PlayerInfo.mNewPlayerGift = data.getBoolean("newPlayerGift");
			PlayerInfo.isVoiceEnable = data.getBoolean("voice");
			PlayerInfo.mLastLoginDate = data.getLong("lastLoginDate");
			PlayerInfo.Guide = data.getBoolean("guide");
			PlayerInfo.mGoldGuide = data.getBoolean("goldGuide");
			PlayerInfo.MAP_ID = data.getInt("mapId");
			PlayerInfo.GALLERY_ID = data.getInt("galleryId");
			PlayerInfo.CAR_ID = data.getInt("carId");
			PlayerInfo.setMoney(data.getInt("money"));
			PlayerInfo.setItemSpeedUp(data.getInt("speedUp"));
			PlayerInfo.setItemMissile(data.getInt("missile"));
			PlayerInfo.setItemMine(data.getInt("mine"));
			PlayerInfo.mLastGetGoldNumRack50 = data.getLong("gold50");
			PlayerInfo.mLastGetGoldNumRack51 = data.getLong("gold51");
			PlayerInfo.mLastGetGoldNumRack52 = data.getLong("gold52");
			// Lists are cleared before refilling so that a second load does not append to data
			// already in memory.
			PlayerInfo.map.clear();
			JSONArray maps = data.getJSONArray("map");
			for (int i = 0; i < maps.length(); i++) {
				JSONObject item = maps.getJSONObject(i);
				HashMap<String, Object> map = new HashMap<String, Object>();
				// Entries are rebuilt with only id, time and ranking, and time is read as a long.
				map.put("id", item.getInt("id"));
				map.put("time", item.getLong("time"));
				map.put("ranking", item.getInt("ranking"));
				PlayerInfo.map.add(map);
			}
			readInts(data.getJSONArray("car"), PlayerInfo.car);
			readInts(data.getJSONArray("streng"), PlayerInfo.streng);
			PlayerInfo.exchangedCodes.clear();
			JSONArray codes = data.getJSONArray("exchangedCodes");
			for (int i = 0; i < codes.length(); i++) {
				PlayerInfo.exchangedCodes.add(codes.getString(i));
			}
		} catch (JSONException e) {
			throw new RuntimeException("读档失败", e);
		} catch (IOException e) {
			throw new RuntimeException("读档失败", e);
		}
	}

	/**
	 * Replaces the list's contents with the array's integers; an element that is not a number
	 * throws JSONException.
	 */
	private static void readInts(JSONArray array, List<Integer> list) throws JSONException {
		list.clear();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getInt(i));
		}
	}

	/** 新玩家的初始数据 */
	private static void newPlayer() {
		PlayerInfo.mNewPlayerGift = true;
		PlayerInfo.isVoiceEnable = true;
		PlayerInfo.mLastLoginDate = 0;
		PlayerInfo.Guide = true;
		PlayerInfo.mGoldGuide = true;
		// The player starts at gallery position 0 with car id 1, the first entry in ALL_CAR, and
		// with money and items at 0.
		PlayerInfo.MAP_ID = ALL_MAP.get(0).getId();
		PlayerInfo.GALLERY_ID = 0;
		PlayerInfo.CAR_ID = ALL_CAR.get(0).getId();
		PlayerInfo.setMoney(0);
		PlayerInfo.setItemSpeedUp(0);
		PlayerInfo.setItemMissile(0);
		PlayerInfo.setItemMine(0);
		PlayerInfo.mLastGetGoldNumRack50 = 0;
		PlayerInfo.mLastGetGoldNumRack51 = 0;
		PlayerInfo.mLastGetGoldNumRack52 = 0;
		PlayerInfo.map.clear();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("id", PlayerInfo.MAP_ID);
		// time is an Integer 0 here, whereas load stores it as a Long.
		map.put("time", 0);
		map.put("ranking", 0);
		// The first track is the only unlocked one, with time and ranking 0, and no car starts
		// upgraded.
		PlayerInfo.map.add(map);
		PlayerInfo.car.clear();
		PlayerInfo.car.add(PlayerInfo.CAR_ID);
		PlayerInfo.streng.clear();
		PlayerInfo.exchangedCodes.clear();
	}
}
