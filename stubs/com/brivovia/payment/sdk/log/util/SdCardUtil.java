// Stand-in for the billing SDK's storage helper: not the real SDK.
package com.brivovia.payment.sdk.log.util;

import android.content.Context;

/**
 * The SDK's folder on the app's external storage.
 */
public class SdCardUtil {

	public static String getRootDir(Context context, String subDir) {
		return context.getExternalFilesDir(subDir).getAbsolutePath();
	}
}
