package com.belletra.jsbc.b;

/**
 * Switches of the debug menu. The race reads allTracksOneLap and fpsLimit, the race HUD
 * touchPause; the render switches have no reader while the renderer is a stand-in.
 */
public class DebugSettings {
	/** Every race is one lap. */
	public static boolean allTracksOneLap = false;
	/** Engine ticks a second at most; -1: no cap. */
	public static int fpsLimit = -1;

	private static boolean waypointsVisible;
	private static boolean touchPause;
	private static boolean npcView;
	private static boolean trackInfoVisible;
	private static boolean wallTransparent;

	public static void setWaypointsVisible(boolean visible) {
		waypointsVisible = visible;
	}

	/** A tap on the race pauses it without the menu. */
	public static void setTouchPause(boolean on) {
		touchPause = on;
	}

	public static boolean isTouchPause() {
		return touchPause;
	}

	public static void setNpcView(boolean on) {
		npcView = on;
	}

	public static void setTrackInfoVisible(boolean visible) {
		trackInfoVisible = visible;
	}

	public static void setWallTransparent(boolean transparent) {
		wallTransparent = transparent;
	}
}
