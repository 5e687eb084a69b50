/*
 * Serializable snapshot of GameState that PlayerDataManager writes to and reads from the private
 * playerData file; createPlayerInfo and applyPlayerInfo copy its fields one to one.
 */
package com.belletra.jsbc.view2d.init2d;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class PlayerInfoStorage implements Serializable {
	/**
	 * Kept fixed so existing saves stay readable. Changing it, or a field's type, makes
	 * deserialization fail, and loadPlayerData then replaces the save with defaults.
	 */
	private static final long serialVersionUID = 7364078474666816170L;
	public final int OPERATION_MODE_SENSOR = 0;
	public final int OPERATION_MODE_TOUCH = 1;

	public int money;
	public boolean isVoiceEnable;
	public boolean isVibEnable;
	public int OperationMode;
	public int CAR_ID = 0;
	public int MAP_ID = 1;
	public int GALLERY_ID;
	public ArrayList car;
	public ArrayList streng;
	public ArrayList map;
	public boolean Guide;
	//道具
	public int item_speedUp;
	public int item_missile;
	public int item_mine;
	public int mDouble;
	public int mAttrace;
	public int mNitrogen;
	public int mOverTime;
	public int mGoldenTicket;
	
	public boolean mGoldGuide;
	public boolean mNewPlayerGift;
	public long mLastGetGoldNumRack50; // 上次获取金币数量记录
	public long mLastGetGoldNumRack51; // 上次获取金币数量记录
	public long mLastGetGoldNumRack52; // 上次获取金币数量记录
	public long mLastLoginDate;
	public long mLastPayDate;
	
	//免费试用赛车
	public boolean alreadyTryCar2 = false;
	public boolean alreadyTryCar4 = false;
    
	public String oldOrder = "";
	//支付类型
	public String payType = "";
	/**
	 * JSONObject is not Serializable, so this must be null when the snapshot is written;
	 * createPlayerInfo leaves it unset.
	 */
	public JSONObject infoOfOrder;
}
