package com.belletra.jsbc.thridparty.report;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the field maps of report events.
 */
public class PayReportHelper {

	/** A new map holding one pair; more may be put in it. */
	public static Map<String, String> createMap(String key, String value) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(key, value);
		return map;
	}
}
