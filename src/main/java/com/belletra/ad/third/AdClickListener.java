package com.belletra.ad.third;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import org.json.JSONException;

class AdClickListener implements View.OnClickListener {


	final AdActivity owner;
	private final AdActivity host;
	

	AdClickListener(final AdActivity owner, final AdActivity host) {
		super();
		this.owner = owner;
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		Log.d(AdActivity.TAG, "button hited");
		host.finish();

		try {
			if (AdActivity.adConfig.getInt("autodl") == 1) {
				AdActivity.downloadApk(AdActivity.mainActivity, AdActivity.adConfig.getString("url"));
			} else {
				Uri uri = Uri.parse(AdActivity.adConfig.getString("url"));
				

				Intent intent = new Intent(Intent.ACTION_VIEW, uri);

				owner.startActivity(intent);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
