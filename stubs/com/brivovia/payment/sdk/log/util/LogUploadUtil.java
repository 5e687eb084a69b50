// Stand-in for the billing SDK's log uploader: not the real SDK.
package com.brivovia.payment.sdk.log.util;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

/**
 * Sends a batch of encoded log records to the log server in one HTTP POST.
 */
public class LogUploadUtil {

	public static void postLogToRemoteServerByBatch(String url, JSONArray logs) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(logs.toString().getBytes(StandardCharsets.UTF_8));
			}
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("Log upload answered " + code);
			}
		} finally {
			connection.disconnect();
		}
	}
}
