package com.belletra.jsbc.view2d.store;

import static org.junit.Assert.*;

import android.content.Intent;

import com.belletra.jsbc.thridparty.PayTestSupport;
import com.belletra.jsbc.view2d.init2d.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** PaymentManager: the purchase intent records its order; a paid order is reported. */
@RunWith(RobolectricTestRunner.class)
public class PaymentManagerTest {

	@Test
	public void purchaseIntentRecordsOrder() throws Exception {
		PayTestSupport.startGame();
		GameState.infoOfOrder = null;
		Intent in = PaymentManager.buildPurchaseIntent(4, "GoldRaceTicket");
		assertEquals("017", in.getStringExtra("product_id"));
		assertEquals("3D Super Car", in.getStringExtra("app_name"));
		assertEquals("GoldRaceTicket", GameState.infoOfOrder.getString("017"));
	}

	@Test
	public void onlyPaidOrdersAreReported() {
		String order = "{\"ORDER_STATUS\":\"%s\",\"ORDER_FINISH_TIME\":\"20260101120000\",\"PRO_ID\":\"012\","
				+ "\"PAY_MONEY\":6.0,\"CURRENCY_ID\":\"USD\",\"PAY_TYPE\":\"card\"}";
		PaymentManager.reportOrder(String.format(order, "01"));
		PaymentManager.reportOrder("not json");
		assertTrue(ShadowLog.getLogsForTag("DataEye").isEmpty());
		PaymentManager.reportOrder(String.format(order, "00"));
		assertEquals("pay finishTime=20260101120000 productId=012 price=6.0 currency=USD payType=card",
				ShadowLog.getLogsForTag("DataEye").get(0).msg);
	}
}
