// Stand-in for the billing SDK's product: not the real SDK.
package com.brivovia.payment.sdk;

/**
 * One product sold through the billing SDK.
 */
public class Product {
	private final String id;
	private final String name;
	private final double price;
	private final String currencyId;

	Product(String id, String name, double price, String currencyId) {
		this.id = id;
		this.name = name;
		this.price = price;
		this.currencyId = currencyId;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public double getPrice() {
		return price;
	}

	public String getCurrencyId() {
		return currencyId;
	}
}
