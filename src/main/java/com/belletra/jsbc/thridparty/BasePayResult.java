package com.belletra.jsbc.thridparty;

/**
 * 付费结果.
 */
public abstract class BasePayResult extends PayResult {

	/**
	 * 在付费时是否需要暂停游戏.
	 */
	public abstract boolean needsPause();
}
