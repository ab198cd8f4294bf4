/*
 * A lazily created single instance that moves the player on to the next track.
 */
package com.belletra.jsbc.view2d.game;

import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.belletra.jsbc.view2d.util.Util;

public class GameViewManager {
	private static GameViewManager instance;

	public static GameViewManager getInstance() {
		if (instance == null) {
			instance = new GameViewManager();
		}
		return instance;
	}

	/** 进入下一关：画廊中的下一个赛道，最后一个之后回到第一个 */
	public void entryNext() {
		PlayerInfo.MAP_ID = Util.getNextMapId();
		// With 17 tracks, gallery index 16 becomes (16 + 1) % 17 = 0.
		PlayerInfo.GALLERY_ID = (PlayerInfo.GALLERY_ID + 1) % Init.ALL_MAP.size();
	}
}
