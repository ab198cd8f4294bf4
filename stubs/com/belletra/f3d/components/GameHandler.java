/*
 * Stand-in for the maker's engine library (com.belletra.f3d). The 3D race engine is not part of
 * this project: a game's handler only keeps the messages it is sent, in order.
 */
package com.belletra.f3d.components;

import java.util.ArrayList;
import java.util.List;

public class GameHandler {
	public final List<Integer> messageIds = new ArrayList<Integer>();
	public final List<Object> messageData = new ArrayList<Object>();

	public void sendMessage(int msgId, Object data) {
		messageIds.add(msgId);
		messageData.add(data);
	}
}
