package com.belletra.jsbc.view2d.about;

import android.os.Bundle;

import com.friendivity.car.brivovia.R;
import com.belletra.jsbc.view2d.help.Help;

/**
 * About screen: a line about the game and a back button. It behaves as Help does (back, store,
 * music) and shows its own layout.
 */
public class About extends Help {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
	}
}
