/*
 * Process-wide static store of the player's progress and settings, which PlayerDataManager reads
 * and writes when loading defaults, restoring a save or saving. Money and the consumable item
 * counters live XOR-masked in private fields and are reached only through getter and setter pairs.
 * The remaining fields are public and used directly. The static lists are shared by reference with
 * the snapshot that gets saved.
 */
package com.belletra.jsbc.view2d.init2d;

import java.util.ArrayList;

import org.json.JSONObject;

public class GameState {
	
	// for player
	private static int money;
	public static ArrayList<Integer> cars;
	public static ArrayList<Integer> strengs;
	/**
	 * Raw list of HashMap entries keyed id, time and ranking, built by parsePlayerXml from map
	 * elements.
	 */
	public static ArrayList maps;
	

	
	//数量道具
	private static int itemSpeedUp;
	private static int itemMissile;
	private static int itemMine;
	//二倍奖励
	private static int doubleReward;
	//磁力
	private static int attrace;
	//氮气
	private static int nitrogen;
	//时间
	private static int overTime;
	//金钥匙
	private static int goldenTicket;

	public static boolean voiceEnabled;
	public static boolean vibrateEnabled;
	public static int operationMode;
	
	// 车型 地图 画廊 编号
	public static int carId = 0;
	public static int mapId = 1;
	public static int galleryId;
	// 新手指导
	public static boolean guide;
	//银币引导
	public static boolean goldGuide;
	//新手储值引导
	public static boolean newPlayerGift;
	//上次获取金币间隔时间记录
	public static long lastGetGoldRack50; // rack50
	public static long lastGetGoldRack51; // rack51
	public static long lastGetGoldRack52; // rack52
	//上次登录时间
	public static long lastLoginDate;
	//上次成功付费时间
	public static long lastPayDate;
	//试用赛车
	public static boolean alreadyTryCar2 = false;
	public static boolean alreadyTryCar4 = false;
	//支付类型
	public static String payType;
	//充值订单号
	public static String oldOrder = "";
	public static JSONObject infoOfOrder;

	/**
	 * The setter stores the value XOR the mask, and the getter applies the same mask again, which
	 * restores the value because XOR undoes itself: setMoney(5) stores 5 ^ 0x93E0CD1F, and
	 * getMoney then returns 5. The raw field holds a meaningful value only after its setter has
	 * run.
	 */
	public static int getMoney() {
		return money ^ 0x93E0CD1F;
	}

	public static void setMoney(int value) {
		money = 0x93E0CD1F ^ value;
	}

	public static int getItemSpeedUp() {
		return itemSpeedUp ^ 0x93E0CD1F;
	}

	public static void setItemSpeedUp(int value) {
		itemSpeedUp = 0x93E0CD1F ^ value;
	}

	public static int getItemMissile() {
		return itemMissile ^ 0x93E0CD1F;
	}

	public static void setItemMissile(int value) {
		itemMissile = 0x93E0CD1F ^ value;
	}

	public static int getItemMine() {
		return itemMine ^ 0x93E0CD1F;
	}

	public static void setItemMine(int value) {
		itemMine = 0x93E0CD1F ^ value;
	}
	
	public static int getDoubleReward() {
		return doubleReward ^ 0x93E0CD1F;
	}

	public static void setDoubleReward(int value) {
		doubleReward = 0x93E0CD1F ^ value;
	}
	
	public static int getAttrace() {
		return attrace ^ 0x93E0CD1F;
	}

	public static void setAttrace(int value) {
		attrace = 0x93E0CD1F ^ value;
	}
	
	public static int getNitrogen() {
		return nitrogen ^ 0x93E0CD1F;
	}

	public static void setNitrogen(int value) {
		nitrogen = 0x93E0CD1F ^ value;
	}
	
	public static int getOverTime() {
		return overTime ^ 0x93E0CD1F;
	}

	public static void setOverTime(int value) {
		overTime = 0x93E0CD1F ^ value;
	}
	
	/**
	 * Unlike the other counters, this one is stored without the mask.
	 */
	public static int getGoldenTicket() {
		return goldenTicket;
	}

	public static void setGoldenTicket(int value) {
		goldenTicket = value;
	}
}
