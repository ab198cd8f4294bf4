/*
 * Adds a debug options menu with four items and carries out the chosen one: three call Util unlock
 * helpers and then save, and one opens the memory overlay. This class is not an Activity, so the
 * host activity has to pass its menu callbacks in.
 */
package com.belletra.jsbc.debug;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.belletra.f3d.config.Config3D;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.util.Util;

/**
 * 调试菜单，仅在 Config3D.debug 时显示
 */
public class DebugMenu {
	private static final int UNLOCK_ALL_MAP = 1;
	private static final int UNLOCK_ALL_CARS = 2;
	private static final int UNLOCK_ALL_GOLD_MAPS = 3;
	private static final int MEM_WINDOW = 4;

	public boolean onCreateOptionMenu(Menu menu) {
		if (!Config3D.debug) {
			// With debug off no items are added, and false tells Android not to show the menu.
			return false;
		}
		menu.add(Menu.NONE, UNLOCK_ALL_MAP, Menu.NONE, "解锁全部赛道");
		menu.add(Menu.NONE, UNLOCK_ALL_CARS, Menu.NONE, "解锁全部车辆");
		menu.add(Menu.NONE, UNLOCK_ALL_GOLD_MAPS, Menu.NONE, "解锁全部黄金赛道");
		menu.add(Menu.NONE, MEM_WINDOW, Menu.NONE, "内存窗口");
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item, Activity activity) {
		switch (item.getItemId()) {
		case UNLOCK_ALL_MAP:
			Util.unLockAllMap();
			break;
		case UNLOCK_ALL_CARS:
			Util.unLockAllCars();
			break;
		case UNLOCK_ALL_GOLD_MAPS:
			Util.unlockAllGoldMaps(true);
			break;
		case MEM_WINDOW:
			MemProfilingWindow.enable(activity, MemProfilingWindow.class);
			// Returns early because opening the memory window changes no player data, so there is
			// nothing to save.
			return true;
		default:
			return false;
		}
		// Only the three unlock cases get here; saving writes the unlocked state to the player
		// file so it survives a restart.
		Init.save(activity);
		return true;
	}
}
