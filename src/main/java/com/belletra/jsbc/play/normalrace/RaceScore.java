package com.belletra.jsbc.play.normalrace;

/**
 * The player's score in a race. Nothing on the stand-in track scores, so it stays 0.
 */
public class RaceScore {
	public long value;
}
