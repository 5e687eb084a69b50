// Stand-in for the analytics SDK's config fetch: not the real SDK (no config server).
package com.dataeye.config;

/**
 * There is no config server: start fetches nothing and only says so.
 */
class ConfigSync {

	static void start() {
		DCLogger.log("OnlineConfig: no config server, nothing fetched");
	}
}
