package com.belletra.jsbc.view2d.selectcar;

import android.content.DialogInterface;
import android.content.Intent;

import com.belletra.jsbc.view2d.streng.CarStreng;
import com.belletra.jsbc.view2d.util.MoneyView;

/**
 * The car dialog's positive button: an owned car goes to the strengthen screen, a locked car is
 * bought with coins.
 */
class StrengthenListener implements DialogInterface.OnClickListener {

	final SelectCar selectCar;
	private final int carIndex;

	StrengthenListener(SelectCar selectCar, int carIndex) {
		this.selectCar = selectCar;
		this.carIndex = carIndex;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (MoneyView.isUnlocked(carIndex)) {
			Intent in = new Intent(selectCar.getApplicationContext(), CarStreng.class);
			in.putExtra("index", carIndex);
			selectCar.finish();
			selectCar.startActivity(in);
		} else {
			selectCar.buyWithFee(carIndex);
		}
	}
}
