package com.belletra.jsbc.view2d.store;

import android.view.View;
import android.view.ViewGroup;

/**
* 减少购买数量
*
*/
class DecreaseClickListener implements View.OnClickListener {
	
	final Store store;
	private final ViewGroup group;
	private final int price;
	
	/**
	 * 构造函数
	 * @param store 商店
	 * @param group 组件
	 * @param price 物品价值
	 */
	DecreaseClickListener(Store store, ViewGroup group, int price) {
		this.store = store;
		this.group =group;
		this.price = price;
	}
	
	@Override
	public void onClick(View v) {
		store.changeCount(group, 0, price);
	}
}
