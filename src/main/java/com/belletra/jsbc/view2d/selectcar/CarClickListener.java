package com.belletra.jsbc.view2d.selectcar;

import android.view.View;

import com.belletra.jsbc.view2d.util.MoneyView;

/**
 * A tap on a car of the pager: a locked car opens the car dialog, an owned one becomes the
 * selected page.
 */
class CarClickListener implements View.OnClickListener {

	final SelectCar selectCar;
	private final int carId;
	private final int page;

	CarClickListener(SelectCar selectCar, int carId, int page) {
		this.selectCar = selectCar;
		this.carId = carId;
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (MoneyView.isUnlocked(carId)) {
			selectCar.carPager.scrollToPage(page);
			selectCar.onIndexChanged(page);
		} else {
			selectCar.showStrengDialog(carId);
		}
	}
}
