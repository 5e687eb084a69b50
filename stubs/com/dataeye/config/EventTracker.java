// Stand-in for the analytics SDK's event tracker: not the real SDK (no analytics server).
package com.dataeye.config;

/**
 * Writes an event as a log line.
 */
class EventTracker {

	static void track(String eventId) {
		DCLogger.log("event " + eventId);
	}
}
