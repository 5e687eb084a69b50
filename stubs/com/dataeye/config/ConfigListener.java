// Stand-in for the analytics SDK's online-config listener: not the real SDK.
package com.dataeye.config;

/**
 * Told when the online config params changed.
 */
public interface ConfigListener {

	void onConfigParamsUpdated();
}
