/*
 * Plain holder for one car's configuration, filled by PlayerDataManager.loadCarList from the car
 * elements of record/car.xml and kept in PlayerDataManager.carList.
 */
package com.belletra.jsbc.view2d.init2d;

public class CarInfo {
	/***
	 * id
	 */
	private int id;
	/***
	 * 赛车图片资源
	 */
	private int imageRes;
	/***
	 * 赛车名称资源
	 */
	private int nameRes;
	/***
	 * 最高速度
	 */
	private int maxSpeed;
	/***
	 * 加速度
	 */
	private int acceleration;
	/***
	 * 操作性
	 */
	private int control;
	/***
	 * 价格
	 */
	private int price;
	public int getId() {
		return id;
	}
	
	
	public void setId(int id) {
		this.id = id;
	}
	
	/**
	 * Drawable resource id resolved from the img element's text by getIdentifier; it is 0 when no
	 * drawable of that name exists.
	 */
	public int getImageRes() {
		return imageRes;
	}
	
	
	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}
	
	
	/**
	 * Also resolved as a drawable rather than a string resource, so the name element must name an
	 * image; it is 0 when no image of that name is found.
	 */
	public int getNameRes() {
		return nameRes;
	}


	public void setNameRes(int nameRes) {
		this.nameRes = nameRes;
	}


	public int getMaxSpeed() {
		return maxSpeed;
	}
	
	
	public void setMaxSpeed(int maxSpeed) {
		this.maxSpeed = maxSpeed;
	}
	
	
	public int getAcceleration() {
		return acceleration;
	}
	
	
	public void setAcceleration(int acceleration) {
		this.acceleration = acceleration;
	}
	
	
	public int getControl() {
		return control;
	}
	
	
	public void setControl(int control) {
		this.control = control;
	}
	
	
	public int getPrice() {
		return price;
	}
	
	
	public void setPrice(int price) {
		this.price = price;
	}
	
}
