// Stand-in for the billing SDK's error: not the real SDK.
package com.brivovia.payment.sdk;

/**
 * A failure of the billing SDK.
 */
public class SDKError extends Exception {

	public SDKError(String message) {
		super(message);
	}
}
