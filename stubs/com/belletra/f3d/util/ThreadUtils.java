/* Stand-in for the maker's engine library (com.belletra.f3d): sleeps, swallowing interruption. */
package com.belletra.f3d.util;

public class ThreadUtils {
	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
