package com.belletra.jsbc.setup;

import android.content.Context;

import com.brivovia.payment.sdk.log.AppContext;

/**
 * Gives the payment SDK's log package the application context and its configuration.
 */
public class AppSetup {

	public static void init(Context context) {
		AppContext.setContext(context);
		AppContext.initConfig(context);
	}
}
