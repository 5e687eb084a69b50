package com.belletra.ad.third;

import com.belletra.jsbc.main.MainActivity;

import org.json.JSONObject;

class ShowAdRunnable implements Runnable {
	
	private final MainActivity activity;
	private final JSONObject config;

	ShowAdRunnable(final MainActivity activity, JSONObject config) {
		this.activity = activity;
		this.config = config;
	}

	@Override
	public void run() {
		this.activity.runOnUiThread(new StartAdActivityRunnable(this,
				this.config, this.activity));
	}
}
