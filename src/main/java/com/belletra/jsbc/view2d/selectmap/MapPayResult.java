package com.belletra.jsbc.view2d.selectmap;

import com.belletra.jsbc.thridparty.PayResult;
import com.belletra.jsbc.view2d.init2d.GameState;
import com.belletra.jsbc.view2d.init2d.PlayerDataManager;
import com.belletra.jsbc.view2d.util.MoneyView;

/**
 * Product "Map": on success every standard track is opened and 1,500,000 coins are given, as
 * GamePaySdk.applyPurchase gives for its product "012".
 */
class MapPayResult extends PayResult {

	final SelectMap selectMap;

	MapPayResult(SelectMap selectMap) {
		this.selectMap = selectMap;
	}

	@Override
	public void onSuccess() {
		MoneyView.unlockAllStandardMaps();
		GameState.setMoney(GameState.getMoney() + 1500000);
		PlayerDataManager.savePlayerData(selectMap);
		selectMap.refresh();
	}
}
