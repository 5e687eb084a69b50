/*
 * Plain holder for one map's id and three star thresholds, filled by PlayerDataManager.loadMapList
 * from the map elements of record/map.xml into PlayerDataManager.mapList.
 */
package com.belletra.jsbc.view2d.init2d;

public class MapInfo {
	/***
	 * id
	 */
	private int id;
	/***
	 * 一星成绩
	 */
	private int one;
	/***
	 * 二星成绩
	 */
	private int two;
	/***
	 * 三星成绩
	 */
	private int three;
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getOne() {
		return one;
	}
	public void setOne(int one) {
		this.one = one;
	}
	public int getTwo() {
		return two;
	}
	public void setTwo(int two) {
		this.two = two;
	}
	public int getThree() {
		return three;
	}
	public void setThree(int three) {
		this.three = three;
	}
	
}
