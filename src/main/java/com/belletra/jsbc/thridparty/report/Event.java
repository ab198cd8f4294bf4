/*
 * Wraps a single key and value in a new mutable HashMap, the parameter form that
 * Report.event.onEvent takes.
 */
package com.belletra.jsbc.thridparty.report;

import java.util.HashMap;
import java.util.Map;

public class Event {
	/** 只有一项的事件参数 */
	public static Map<String, Object> create(String key, String value) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(key, value);
		return map;
	}
}
