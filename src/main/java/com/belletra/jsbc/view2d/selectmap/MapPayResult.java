package com.belletra.jsbc.view2d.selectmap;

import com.belletra.jsbc.thridparty.PayResult;
import com.belletra.jsbc.view2d.init2d.PlayerDataManager;
import com.belletra.jsbc.view2d.util.MoneyView;

/**
 * Product "Map": on success every standard track is opened.
 */
class MapPayResult extends PayResult {

	final SelectMap selectMap;

	MapPayResult(SelectMap selectMap) {
		this.selectMap = selectMap;
	}

	@Override
	public void onSuccess() {
		MoneyView.unlockAllStandardMaps();
		PlayerDataManager.savePlayerData(selectMap);
		selectMap.refresh();
	}
}
