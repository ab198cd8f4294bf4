package com.belletra.jsbc.report;

/**
 * Holds two process-wide flags that start out false.
 */
public class ReportHelper {
	public static boolean isNewPlayer = false;
	public static boolean isFirstRace = false;
}
