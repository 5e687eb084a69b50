// Stand-in for the analytics SDK's payment report: not the real SDK (no analytics server).
package com.dataeye;

import android.util.Log;

/**
 * Writes a paid order as one log line.
 */
public class e {

	public static void a(String finishTime, String productId, double price, String currency, String payType) {
		Log.i("DataEye", "pay finishTime=" + finishTime + " productId=" + productId + " price=" + price
				+ " currency=" + currency + " payType=" + payType);
	}
}
