package com.belletra.ad.third;

import android.util.Log;
import android.view.View;

class AdCloseListener implements View.OnClickListener {


	final AdActivity owner;
	private final AdActivity host;

	AdCloseListener(final AdActivity owner, final AdActivity host) {
		super();
		this.owner = owner;
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		Log.d(AdActivity.TAG, "button close");

		host.finish();
	}
}
