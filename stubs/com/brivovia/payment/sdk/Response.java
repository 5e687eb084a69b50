// Stand-in for the billing SDK's answer: not the real SDK.
package com.brivovia.payment.sdk;

/**
 * One answer of the billing SDK; the game sets the message "00" when it has delivered an order.
 */
public class Response {
	private final int type;
	private final String data;
	String message;

	Response(int type, String data) {
		this.type = type;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public String getData() {
		return data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "Response[type=" + type + ", data=" + data + ", message=" + message + "]";
	}
}
