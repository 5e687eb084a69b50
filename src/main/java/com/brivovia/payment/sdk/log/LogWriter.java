package com.brivovia.payment.sdk.log;

import com.brivovia.payment.sdk.log.util.BackgroundHandler;

public class LogWriter {

	
	public static final int BUSINESS_LOG = 2;
	
	
	public static final int SYSTEM_LOG = 1;

	/**
	 * tag holds the formatted line and logInfo the label; LogWriteTask decides the log type from
	 * level.
	 */
	public void writeLog( String tag, String logInfo, int level) {
		BackgroundHandler.post(new LogWriteTask(this, level, tag, logInfo));
	}

}
