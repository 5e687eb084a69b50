package com.belletra.jsbc.view2d.selectcar;

import com.belletra.jsbc.thridparty.Fee;
import com.belletra.jsbc.thridparty.PayResult;
import com.belletra.jsbc.view2d.init2d.GameState;
import com.belletra.jsbc.view2d.init2d.PlayerDataManager;

/**
 * The discount pack: on success its coins are added and saved.
 */
class DiscountPackPayCallback extends PayResult {

	final SelectCar selectCar;

	DiscountPackPayCallback(SelectCar selectCar) {
		this.selectCar = selectCar;
	}

	@Override
	public void onSuccess() {
		GameState.setMoney(GameState.getMoney()
				+ Fee.getInstance().getPayItem("DiscountPacks").giveGold);
		PlayerDataManager.savePlayerData(selectCar);
		selectCar.showMoney();
	}
}
