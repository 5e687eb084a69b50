package com.belletra.jsbc.view2d.selectcar;

import android.content.DialogInterface;

/**
 * The car dialog's cancel button: closes the dialog.
 */
class DialogCancelListener implements DialogInterface.OnClickListener {

	final SelectCar selectCar;

	DialogCancelListener(SelectCar selectCar) {
		this.selectCar = selectCar;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
