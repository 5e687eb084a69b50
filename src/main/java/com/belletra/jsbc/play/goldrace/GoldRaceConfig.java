package com.belletra.jsbc.play.goldrace;

/**
 * Flags of the gold race.
 */
public class GoldRaceConfig {
	/** The first entry of a gold track makes a big gold coin. */
	public static boolean genBigGold;
	/** A gold race ticket was bought. */
	public static boolean ticketBought;
}
