package com.belletra.jsbc.view2d.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.friendivity.car.brivovia.R;

/**
 * Store purchase dialog: the item's icon, a count with minus and plus buttons and the total
 * price. The count is kept as text in the hidden store_num_gone view.
 */
public class ItemDialog {

	private final Activity activity;
	private final View contentView;
	private DialogInterface.OnClickListener positiveListener;

	public ItemDialog(Activity activity, int iconRes) {
		this.activity = activity;
		contentView = activity.getLayoutInflater().inflate(R.layout.dialog_item, null);
		contentView.findViewById(R.id.item_dialog_icon).setBackgroundResource(iconRes);
	}

	public View getContentView() {
		return contentView;
	}

	public void setMinusListener(View.OnClickListener listener) {
		contentView.findViewById(R.id.item_dialog_minus).setOnClickListener(listener);
	}

	public void setPlusListener(View.OnClickListener listener) {
		contentView.findViewById(R.id.item_dialog_plus).setOnClickListener(listener);
	}

	public void setPositiveListener(DialogInterface.OnClickListener listener) {
		positiveListener = listener;
	}

	public AlertDialog create() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(contentView);
		builder.setPositiveButton("Buy", positiveListener);
		builder.setNegativeButton("Cancel", null);
		return builder.create();
	}
}
