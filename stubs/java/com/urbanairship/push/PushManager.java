// A plain stand-in for the Urban Airship push library, which no served package provides.
package com.urbanairship.push;

/**
 * Records whether push is on. Nothing is registered with any server.
 */
public class PushManager {
	/**
	 * Held only in memory, so each process starts with push off; the library keeps this setting
	 * across restarts.
	 */
	private static boolean isPushEnabled = false;

	public static void enablePush() {
		isPushEnabled = true;
	}

	public static void disablePush() {
		isPushEnabled = false;
	}

	public static boolean isPushEnabled() {
		return isPushEnabled;
	}
}
