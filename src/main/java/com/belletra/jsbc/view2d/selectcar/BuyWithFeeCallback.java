package com.belletra.jsbc.view2d.selectcar;

import android.content.Context;

import com.belletra.jsbc.thridparty.BasePayResult;
import com.belletra.jsbc.view2d.init2d.GameState;
import com.belletra.jsbc.view2d.init2d.PlayerDataManager;

/**
 * Buying a car with coins: when the coins cover the price they are taken and the car is owned;
 * otherwise the car is offered for real money.
 */
class BuyWithFeeCallback extends BasePayResult {

	final SelectCar selectCar;
	private final int carIndex;

	BuyWithFeeCallback(SelectCar selectCar, int carIndex) {
		this.selectCar = selectCar;
		this.carIndex = carIndex;
	}

	@Override
	public void onSuccess() {
		selectCar.deductPrice();
		selectCar.onBought(carIndex);
		selectCar.showMoney();
	}

	@Override
	public void onFailure(Context context, int result) {
		selectCar.buyCar(carIndex);
	}

	@Override
	public boolean needsPause() {
		// Prices are kept in units of ten thousand coins, as buyWithFee and deductPrice use them.
		return GameState.getMoney() >= PlayerDataManager.carList.get(carIndex).getPrice() * 10000;
	}
}
