/* Stand-in for the maker's engine library (com.belletra.f3d): logs the time between two marks. */
package com.belletra.f3d.debug;

import java.util.HashMap;
import java.util.Map;

public class Debug {
	private static final Map<String, Long> sStarts = new HashMap<String, Long>();

	public static void startProfiling(String tag) {
		sStarts.put(tag, System.nanoTime());
	}

	public static void endProfiling(String tag) {
		Long start = sStarts.remove(tag);
		if (start != null) {
			WLog.d(tag + ": " + (System.nanoTime() - start) / 1000000 + " ms");
		}
	}
}
