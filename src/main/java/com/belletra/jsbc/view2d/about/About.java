package com.belletra.jsbc.view2d.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.friendivity.car.brivovia.R;
import com.belletra.f3d.audio.MusicManager;
import com.belletra.jsbc.main.BaseActivity;
import com.belletra.jsbc.view2d.init2d.PlayerDataManager;
import com.belletra.jsbc.view2d.store.Store;

/**
 * About screen: a line about the game and a back button, like Help.
 */
public class About extends BaseActivity {

	private void back() {
		PlayerDataManager.isReturning = true;
		finish();
	}

	@Override
	public void back(View v) {
		back();
	}

	@Override
	public void store(View v) {
		startActivity(new Intent(getApplicationContext(), Store.class));
	}

	@Override
	public void next(View v) {
	}

	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
	}

	@Override
	protected void onPause() {
		// Music is paused only when leaving other than by back; back() sets the flag first.
		if (!PlayerDataManager.isReturning) {
			MusicManager.getInstance().pause();
		}
		super.onPause();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			if (!MusicManager.getInstance().isPlaying()) {
				MusicManager.getInstance().play();
			}
			PlayerDataManager.isReturning = false;
		}
		super.onWindowFocusChanged(hasFocus);
	}
}
