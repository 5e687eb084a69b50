package com.belletra.jsbc.view2d.selectcar;

/**
 * Told when the car pager moves to another page by a swipe.
 */
public interface OnIndexChangeListener {

	void onIndexChanged(int index);
}
