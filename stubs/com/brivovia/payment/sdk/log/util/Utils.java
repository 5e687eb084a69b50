// Stand-in for the billing SDK's log wire encoding: not the real SDK.
package com.brivovia.payment.sdk.log.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes a log record for the wire (Base64 of its UTF-8 bytes).
 */
public class Utils {

	public static String getM9(String text) {
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}
}
