package com.belletra.jsbc.car;

import com.belletra.jsbc.view2d.init2d.PlayerDataManager;

/**
 * The car stats the next race uses. A strengthened car gains STRENGTHEN_GRADES on each stat, as
 * the stat bars of SelectCar and CarStreng show it.
 */
public class CarUtils {
	public static final int STRENGTHEN_GRADES = 2;

	/** The car the next race drives strengthened; -1: none. */
	private static int strengthenedCar = -1;

	public static void applyStrengthen(int carIndex) {
		strengthenedCar = carIndex;
	}

	/** The car's top speed grade in the next race. */
	public static int getMaxSpeed(int carIndex) {
		int grade = PlayerDataManager.carList.get(carIndex).getMaxSpeed();
		return carIndex == strengthenedCar ? grade + STRENGTHEN_GRADES : grade;
	}
}
