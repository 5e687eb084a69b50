package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.friendivity.car.brivovia.R;

/**
 * The loading screen shown while a race loads; its progressBar counts up to 8.
 */
public class LoadingView {

	private final Context context;
	private final View view;

	public LoadingView(Context context) {
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
	}

	public View getView() {
		return view;
	}

	public Dialog createDialog() {
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setCancelable(false);
		dialog.setContentView(view);
		return dialog;
	}
}
