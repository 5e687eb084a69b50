package com.belletra.jsbc.thridparty.report;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Order ids: the product id, the time and a running number, so two orders in the same
 * millisecond differ.
 */
public class OrderIdGenerator {
	private static final AtomicInteger sequence = new AtomicInteger();

	public static String generate(String sdkProductId) {
		return sdkProductId + "_" + System.currentTimeMillis() + "_" + sequence.incrementAndGet();
	}
}
