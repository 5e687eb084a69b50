package com.belletra.ad.third;

import com.belletra.jsbc.main.MainActivity;

import org.json.JSONObject;

class AdConfigThread extends Thread {
	
	private final MainActivity activity;

	AdConfigThread(final MainActivity activity) {
		this.activity = activity;
	}

	private void exitApp(MainActivity activity) {
		System.exit(0);
	}

	@Override
	public void run() {
		try {
			String config = AdActivity.httpGetString("http://ads.example/gameinfo.php?game=javacar&pf=uc");
			JSONObject jsconfig = new JSONObject(config);
			if (jsconfig.getInt("close") == 1) {
				exitApp(activity);
			} else if (jsconfig.getInt("myad") == 1) {
				boolean shouldShow = AdActivity.shouldShowAd(activity, jsconfig.getJSONObject("adinfo").getInt("times"));

				if (shouldShow) {
					String imgurl = jsconfig.getJSONObject("adinfo").getString(
							"img");
					AdActivity.adImage = AdActivity.downloadBitmap(imgurl);
					AdActivity.showAdDelayed(activity, jsconfig.getJSONObject("adinfo"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
