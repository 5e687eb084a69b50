// Stand-in for the analytics SDK's online-config callback: not the real SDK.
package com.dataeye;

/**
 * Told on the main thread whether the online config changed.
 */
public interface ConfigCallback {

	void onConfigUpdated(boolean didChange);
}
