package com.belletra.jsbc.view2d.selectmap;

import com.belletra.jsbc.thridparty.PayResult;
import com.belletra.jsbc.view2d.init2d.GameState;
import com.belletra.jsbc.view2d.init2d.PlayerDataManager;

/**
 * Product "GoldRaceTicket": on success the player has one more gold race ticket.
 */
class GoldTicketPayResult extends PayResult {

	final SelectMap selectMap;

	GoldTicketPayResult(SelectMap selectMap) {
		this.selectMap = selectMap;
	}

	@Override
	public void onSuccess() {
		GameState.setGoldenTicket(GameState.getGoldenTicket() + 1);
		PlayerDataManager.savePlayerData(selectMap);
		selectMap.refresh();
	}
}
