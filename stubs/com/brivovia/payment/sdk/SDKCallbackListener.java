// Stand-in for the billing SDK's callback interface: not the real SDK.
package com.brivovia.payment.sdk;

/**
 * Answers of the billing SDK: type 100 init done, 101 an order.
 */
public interface SDKCallbackListener {

	void onErrorResponse(SDKError error);

	void onSuccessful(int id, Response response);
}
