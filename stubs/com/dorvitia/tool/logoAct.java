/* Stand-in for the billing SDK, which is not part of this project: its splash switch. */
package com.dorvitia.tool;

public class logoAct {
	public static boolean Zhenshi = false;
}
