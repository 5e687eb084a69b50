// Stand-in for the analytics SDK's config notice task: not the real SDK.
package com.dataeye.config;

import com.dataeye.ConfigCallback;

/**
 * Tells the callback, and on a change the listener set on OnlineConfig.
 */
class ConfigNotifier implements Runnable {
	private final boolean didChange;
	private final ConfigCallback callback;

	ConfigNotifier(boolean didChange, ConfigCallback callback) {
		this.didChange = didChange;
		this.callback = callback;
	}

	public void run() {
		if (callback != null) {
			callback.onConfigUpdated(didChange);
		}
		if (didChange && OnlineConfig.listener != null) {
			OnlineConfig.listener.onConfigParamsUpdated();
		}
	}
}
