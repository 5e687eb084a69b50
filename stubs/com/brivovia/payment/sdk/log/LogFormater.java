// Stand-in for the billing SDK's log line formatter: not the real SDK.
package com.brivovia.payment.sdk.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Puts the time (and the level label of a system log) in front of a log line.
 */
public class LogFormater {

	public static String formatSystemErrorLog(String logInfo, String label) {
		return "`time=" + now() + "`level=" + label + logInfo;
	}

	public static String formatBussinessLog(String logInfo) {
		return "`time=" + now() + logInfo;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}
