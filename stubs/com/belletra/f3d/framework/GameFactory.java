/*
 * Stand-in for the maker's engine library (com.belletra.f3d). The 3D race engine is not part of
 * this project: this keeps one handler per game name; a game runs once its handler exists.
 */
package com.belletra.f3d.framework;

import com.belletra.f3d.components.GameHandler;

import java.util.HashMap;
import java.util.Map;

public class GameFactory {
	private static final Map<String, GameHandler> sHandlers = new HashMap<String, GameHandler>();

	public static GameHandler getGameHandler(String name) {
		GameHandler handler = sHandlers.get(name);
		if (handler == null) {
			handler = new GameHandler();
			sHandlers.put(name, handler);
		}
		return handler;
	}

	public static boolean isGameRuning(String name) {
		return sHandlers.containsKey(name);
	}
}
