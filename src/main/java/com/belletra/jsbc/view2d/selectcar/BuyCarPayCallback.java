package com.belletra.jsbc.view2d.selectcar;

import com.belletra.jsbc.thridparty.PayResult;

/**
 * Buying a car for real money: on success the car is owned.
 */
class BuyCarPayCallback extends PayResult {

	final SelectCar selectCar;
	private final int carIndex;

	BuyCarPayCallback(SelectCar selectCar, int carIndex) {
		this.selectCar = selectCar;
		this.carIndex = carIndex;
	}

	@Override
	public void onSuccess() {
		selectCar.onBought(carIndex);
	}
}
