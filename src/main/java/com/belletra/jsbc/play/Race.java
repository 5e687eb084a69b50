package com.belletra.jsbc.play;

import java.util.Locale;

/**
 * Race figures as shown to the player.
 */
public class Race {

	/** A time in ms as mm:ss.cc (minutes, seconds, hundredths). */
	public static String formatTime(long ms) {
		return String.format(Locale.US, "%02d:%02d.%02d", ms / 60000, ms / 1000 % 60, ms / 10 % 100);
	}
}
