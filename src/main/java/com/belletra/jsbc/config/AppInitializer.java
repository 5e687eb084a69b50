package com.belletra.jsbc.config;

import android.content.Context;
import android.text.TextUtils;

import com.dataeye.config.ChannelUtils;

/**
 * Start-up settings read once: the channel the package was built for.
 */
public class AppInitializer {

	/**
	 * An empty channel file keeps the default channel.
	 */
	public static void init(Context context) {
		String channel = ChannelUtils.getChannelFromAssets(context);
		if (!TextUtils.isEmpty(channel)) {
			GameConfig.channelId = channel;
		}
	}
}
