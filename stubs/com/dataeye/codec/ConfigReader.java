// Stand-in for the analytics SDK's config decoder: not the real SDK.
package com.dataeye.codec;

import java.nio.charset.StandardCharsets;

/**
 * Reads a stored config payload.
 */
public class ConfigReader {
	private final byte[] data;

	public ConfigReader(byte[] data) {
		this.data = data;
	}

	public String readText() {
		return new String(data, StandardCharsets.UTF_8);
	}
}
