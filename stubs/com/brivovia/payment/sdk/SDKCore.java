// Stand-in for the billing SDK's entry point: not the real SDK. It answers every order unpaid.
package com.brivovia.payment.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Billing SDK: init, the product list (read from products.txt next to this class), pay and exit.
 * Answers come on the main thread. An order is paid only after a test's own setPaid(true); a paid
 * order the listener does not mark delivered (message "00") is answered again at the next init.
 */
public class SDKCore {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static List<Product> products = null;
	private static boolean paid = false;
	/**
	 * Data of the order paid but not delivered, or null.
	 */
	private static String undelivered = null;

	public static void initSDK(Activity activity, Intent intent, final SDKCallbackListener listener) throws SDKError {
		products = loadProducts();
		handler.post(new Runnable() {
			public void run() {
				listener.onSuccessful(100, new Response(100, null));
				if (undelivered != null) {
					String order = undelivered;
					undelivered = null;
					answer(listener, new Response(101, order), true);
				}
			}
		});
	}

	public static List<Product> getProductList() {
		return products;
	}

	public static void pay(Activity activity, Intent intent, final SDKCallbackListener listener) {
		final String productId = intent.getStringExtra("product_id");
		Product product = null;
		for (Product p : products) {
			if (p.getId().equals(productId)) {
				product = p;
			}
		}
		if (product == null) {
			handler.post(new Runnable() {
				public void run() {
					listener.onErrorResponse(new SDKError("Unknown product " + productId));
				}
			});
			return;
		}
		final boolean orderPaid = paid;
		Map<String, Object> order = new HashMap<String, Object>();
		order.put("ORDER_STATUS", orderPaid ? "00" : "01");
		order.put("ORDER_FINISH_TIME", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
		order.put("PRO_ID", productId);
		order.put("PAY_MONEY", product.getPrice());
		order.put("CURRENCY_ID", product.getCurrencyId());
		order.put("PAY_TYPE", "stand-in");
		final Response response = new Response(101, new JSONObject(order).toString());
		handler.post(new Runnable() {
			public void run() {
				answer(listener, response, orderPaid);
			}
		});
	}

	public static void exitSDK(Activity activity) {
		products = null;
	}

	/**
	 * For tests only (nothing in the game calls it): later orders are answered paid ("00").
	 */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	private static void answer(SDKCallbackListener listener, Response order, boolean orderPaid) {
		listener.onSuccessful(101, order);
		if (orderPaid && !"00".equals(order.message)) {
			undelivered = order.getData();
		}
	}

	private static List<Product> loadProducts() throws SDKError {
		InputStream in = SDKCore.class.getResourceAsStream("products.txt");
		if (in == null) {
			throw new SDKError("products.txt not found");
		}
		TreeMap<Integer, Product> byNumber = new TreeMap<Integer, Product>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.startsWith("#")) {
					continue;
				}
				String[] f = line.split("\\|");
				byNumber.put(Integer.parseInt(f[0]), new Product(f[1], f[2], Double.parseDouble(f[3]), f[4]));
			}
		} catch (IOException e) {
			throw new SDKError("products.txt unreadable: " + e.getMessage());
		}
		return new ArrayList<Product>(byNumber.values());
	}
}
