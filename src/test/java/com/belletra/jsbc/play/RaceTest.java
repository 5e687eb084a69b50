package com.belletra.jsbc.play;

import static org.junit.Assert.*;

import org.junit.Test;

/** Race times as the player sees them. */
public class RaceTest {

	@Test
	public void formatTimeIsMinutesSecondsHundredths() {
		assertEquals("00:00.00", Race.formatTime(0));
		assertEquals("00:20.01", Race.formatTime(20019));
		assertEquals("01:05.30", Race.formatTime(65300));
		assertEquals("61:00.00", Race.formatTime(3660000));
	}
}
