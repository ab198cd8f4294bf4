/* Stand-in for the maker's engine library (com.belletra.f3d): the engine's debug flag. */
package com.belletra.f3d.config;

public class Config3D {
	public static boolean debug = false;
}
