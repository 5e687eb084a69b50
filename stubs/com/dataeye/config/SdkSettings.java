// Stand-in for the analytics SDK's settings: not the real SDK.
package com.dataeye.config;

/**
 * The SDK's debug switch.
 */
public class SdkSettings {
	public static boolean debugEnabled = false;
}
