// Stand-in for the billing SDK's mark event: not the real SDK.
package com.brivovia.payment.sdk.log;

/**
 * One mark: its flag, status, the time it was made and its duration (the mode until set).
 */
public class LogEvent {
	private final String msg;
	private final String status;
	private final long logTime;
	private long duration;

	public LogEvent(String msg, String status, long mode) {
		this.msg = msg;
		this.status = status;
		this.duration = mode;
		this.logTime = System.currentTimeMillis();
	}

	public String getMsg() {
		return msg;
	}

	public long getLogTime() {
		return logTime;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	@Override
	public String toString() {
		return "`act=" + msg + "`status=" + status + "`time=" + logTime + "`duration=" + duration;
	}
}
