/*
 * Loads and saves the player's progress and reads the car and map tables from assets.
 * loadPlayerData restores GameState from the private playerData file. When that file is missing or
 * unreadable, it parses record/player.xml into GameState and writes the result straight back, so
 * the next start finds a valid save. Saving snapshots GameState into a PlayerInfoStorage,
 * Java-serializes it, Base64-encodes it and writes it after a 4-byte version header; loading
 * reverses these steps and accepts only version 1. loadCarList and loadMapList fill the static
 * carList and mapList. Asset failures throw RuntimeException, while save-file failures only return
 * false.
 */
package com.belletra.jsbc.view2d.init2d;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Base64;
import android.util.Xml;

import com.belletra.f3d.debug.DebugLog;
import com.belletra.jsbc.view2d.util.MoneyView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PlayerDataManager {

	public static List<CarInfo> carList;
	public static List<MapInfo> mapList;
	/**
	 * Shared with Help: it is set before returning to MainActivity so that onPause keeps the music
	 * playing, and Help clears it when its window regains focus.
	 */
	public static boolean isReturning = false;

	/**
	 * Order matters in both branches: defaults must be parsed into GameState before
	 * savePlayerData, because saving snapshots whatever GameState holds. A save that fails to
	 * load, for example one with an unknown version or an incompatible class, is overwritten by
	 * defaults, and the progress in it is lost.
	 */
	public static void loadPlayerData(Context context) {
		if (!MoneyView.fileExists("playerData", context)) {
			loadDefaultPlayer(context);
			savePlayerData(context);
		} else {
			if (!loadSavedData(context)) {
				loadDefaultPlayer(context);
				savePlayerData(context);
			}
		}
	}

	/**
	 * Masked counters are read through their getters, so the snapshot, and therefore the file,
	 * holds plain values. The three lists are shared by reference, not copied.
	 */
	private static PlayerInfoStorage createPlayerInfo() {
		PlayerInfoStorage pis = new PlayerInfoStorage();
		pis.money = GameState.getMoney();
		pis.car = GameState.cars;
		pis.streng = GameState.strengs;
		pis.map = GameState.maps;
		pis.item_speedUp = GameState.getItemSpeedUp();
		pis.item_missile = GameState.getItemMissile();
		pis.item_mine = GameState.getItemMine();
		pis.mDouble = GameState.getDoubleReward();
		pis.mAttrace = GameState.getAttrace();
		pis.mNitrogen = GameState.getNitrogen();
		pis.mOverTime = GameState.getOverTime();
		pis.mGoldenTicket = GameState.getGoldenTicket();
		pis.isVoiceEnable = GameState.voiceEnabled;
		pis.isVibEnable = GameState.vibrateEnabled;
		pis.OperationMode = GameState.operationMode;
		pis.CAR_ID = GameState.carId;
		pis.MAP_ID = GameState.mapId;
		pis.GALLERY_ID = GameState.galleryId;
		pis.Guide = GameState.guide;
		pis.mGoldGuide = GameState.goldGuide;
		pis.mNewPlayerGift = GameState.newPlayerGift;
		pis.mLastGetGoldNumRack50 = GameState.lastGetGoldRack50;
		pis.mLastGetGoldNumRack51 = GameState.lastGetGoldRack51;
		pis.mLastGetGoldNumRack52 = GameState.lastGetGoldRack52;
		pis.mLastLoginDate = GameState.lastLoginDate;
		pis.mLastPayDate = GameState.lastPayDate;
		
		pis.alreadyTryCar2 = GameState.alreadyTryCar2;
		pis.alreadyTryCar4 = GameState.alreadyTryCar4;
		
		pis.oldOrder = GameState.oldOrder;
		pis.payType = GameState.payType;
		return pis;
	}

	/**
	 * Inverse of createPlayerInfo: the setters re-apply the mask to each counter, and the lists
	 * from the snapshot become GameState's lists.
	 */
	private static void applyPlayerInfo(PlayerInfoStorage pis) {
		GameState.setMoney(pis.money);
		GameState.cars = pis.car;
		GameState.strengs = pis.streng;
		GameState.maps = pis.map;
		GameState.setItemSpeedUp(pis.item_speedUp);
		GameState.setItemMissile(pis.item_missile);
		GameState.setItemMine(pis.item_mine);
		GameState.setDoubleReward(pis.mDouble);
		GameState.setAttrace(pis.mAttrace);
		GameState.setNitrogen(pis.mNitrogen);
		GameState.setOverTime(pis.mOverTime);
		GameState.setGoldenTicket(pis.mGoldenTicket);
		GameState.voiceEnabled = pis.isVoiceEnable;
		GameState.vibrateEnabled = pis.isVibEnable;
		GameState.operationMode = pis.OperationMode;
		GameState.carId = pis.CAR_ID;
		GameState.mapId = pis.MAP_ID;
		GameState.galleryId = pis.GALLERY_ID;
		GameState.guide = pis.Guide;
		GameState.goldGuide = pis.mGoldGuide;
		GameState.newPlayerGift = pis.mNewPlayerGift;
		GameState.lastGetGoldRack50 = pis.mLastGetGoldNumRack50;
		GameState.lastGetGoldRack51 = pis.mLastGetGoldNumRack51;
		GameState.lastGetGoldRack52 = pis.mLastGetGoldNumRack52;
		GameState.lastLoginDate = pis.mLastLoginDate;
		GameState.lastPayDate = pis.mLastPayDate;
		
		GameState.alreadyTryCar2 = pis.alreadyTryCar2;
		GameState.alreadyTryCar4 = pis.alreadyTryCar4;
		
		GameState.oldOrder = pis.oldOrder;
		GameState.payType = pis.payType;
		GameState.infoOfOrder  = pis.infoOfOrder;
	}

	/**
	 * Fills GameState from the default-player XML. Numeric tags go through parseInt or parseLong,
	 * so malformed numbers throw NumberFormatException, which loadDefaultPlayer turns into
	 * RuntimeException. parseBoolean never throws: any text other than true, in any letter case,
	 * gives false. Unknown tags are ignored.
	 */
	private static void parsePlayerXml(InputStream in) throws IOException,
			XmlPullParserException {
		XmlPullParser xmlPullParser = Xml.newPullParser();
		xmlPullParser.setInput(in, "utf-8");

		int event = xmlPullParser.getEventType();
		// Map entry being built between a map start tag and its end tag. It is null before the
		// first map, so id, time and ranking tags must appear only inside map elements.
		HashMap<String, Number> level = null;

		// 判断事件，直到文档末尾
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_DOCUMENT:
				// 创建持有结果的集合
				GameState.cars = new ArrayList();
				GameState.maps = new ArrayList();
				GameState.strengs = new ArrayList();
				break;
			case XmlPullParser.START_TAG:
				if ("money".equals(xmlPullParser.getName())) {
					GameState.setMoney(Integer.parseInt(xmlPullParser.nextText()));
				} else if ("one".equals(xmlPullParser.getName())) {
					// In this file the tags one, two and three hold item counts (speed-up, missile
					// and mine), whereas in map.xml the same names hold star thresholds.
					GameState.setItemSpeedUp(Integer.parseInt(xmlPullParser.nextText()));
				} else if ("two".equals(xmlPullParser.getName())) {
					GameState.setItemMissile(Integer.parseInt(xmlPullParser.nextText()));
				} else if ("three".equals(xmlPullParser.getName())) {
					GameState.setItemMine(Integer.parseInt(xmlPullParser.nextText()));
				} else if ("double".equals(xmlPullParser.getName())) {
					GameState.setDoubleReward(Integer.parseInt(xmlPullParser.nextText()));
				} else if ("attrace".equals(xmlPullParser.getName())) {
					GameState.setAttrace(Integer.parseInt(xmlPullParser.nextText()));
				} else if ("nitrogen".equals(xmlPullParser.getName())) {
					GameState.setNitrogen(Integer.parseInt(xmlPullParser.nextText()));
				} else if ("overtime".equals(xmlPullParser.getName())) {
					GameState.setOverTime(Integer.parseInt(xmlPullParser.nextText()));
				} else if ("car".equals(xmlPullParser.getName())) {
					GameState.cars.add(Integer.parseInt(xmlPullParser
							.nextText()));
				} else if ("streng".equals(xmlPullParser.getName())) {
					GameState.strengs.add(Integer.parseInt(xmlPullParser
							.nextText()));
				} else if ("map".equals(xmlPullParser.getName())) {
					level = new HashMap<String, Number>();
				} else if ("id".equals(xmlPullParser.getName())) {
					level.put("id", Integer.parseInt(xmlPullParser.nextText()));
				} else if ("time".equals(xmlPullParser.getName())) {
					level.put("time", Long.parseLong(xmlPullParser.nextText()));
				} else if ("ranking".equals(xmlPullParser.getName())) {
					level.put("ranking",
							Integer.parseInt(xmlPullParser.nextText()));
				} else if ("voice".equals(xmlPullParser.getName())) {
					GameState.voiceEnabled = Boolean
							.parseBoolean(xmlPullParser.nextText());
				} else if ("vibrate".equals(xmlPullParser.getName())) {
					GameState.vibrateEnabled = Boolean
							.parseBoolean(xmlPullParser.nextText());
				} else if ("OperationMode".equals(xmlPullParser.getName())) {
					GameState.operationMode = Integer.parseInt(xmlPullParser
							.nextText());
				} else if ("carindex".equals(xmlPullParser.getName())) {
					GameState.carId = Integer.parseInt(xmlPullParser.nextText());
				} else if ("mapindex".equals(xmlPullParser.getName())) {
					GameState.mapId = Integer.parseInt(xmlPullParser.nextText());
				} else if ("galleryindex".equals(xmlPullParser.getName())) {
					GameState.galleryId = Integer.parseInt(xmlPullParser
							.nextText());
				} else if ("guide".equals(xmlPullParser.getName())) {
					GameState.guide = Boolean.parseBoolean(xmlPullParser.nextText());
				} else if ("goldguide".equals(xmlPullParser.getName())) {
					GameState.goldGuide = Boolean.parseBoolean(xmlPullParser.nextText());
				} else if ("lastgetgoldrack50".equals(xmlPullParser.getName())) {
					// Parsed as an int and then widened to long, so values outside the int range
					// throw NumberFormatException.
					GameState.lastGetGoldRack50 = Integer.parseInt(xmlPullParser.nextText());
				} else if ("lastgetgoldrack51".equals(xmlPullParser.getName())) {
					GameState.lastGetGoldRack51 = Integer.parseInt(xmlPullParser.nextText());
				} else if ("lastgetgoldrack52".equals(xmlPullParser.getName())) {
					GameState.lastGetGoldRack52 = Integer.parseInt(xmlPullParser.nextText());
				} else if ("newplayergift".equals(xmlPullParser.getName())) {
					GameState.newPlayerGift = Boolean.parseBoolean(xmlPullParser.nextText());
				} else if ("lastlogindate".equals(xmlPullParser.getName())) {
					GameState.lastLoginDate = Long.parseLong(xmlPullParser.nextText());
				} else if ("lastpaydate".equals(xmlPullParser.getName())) {
					GameState.lastPayDate = Long.parseLong(xmlPullParser.nextText());
				//免费使用赛车
				} else if ("trycar2".equals(xmlPullParser.getName())) {
					GameState.alreadyTryCar2 = Boolean.parseBoolean(xmlPullParser.nextText());
				} else if ("trycar4".equals(xmlPullParser.getName())) {
					GameState.alreadyTryCar4 = Boolean.parseBoolean(xmlPullParser.nextText());
				}
				break;
			// Leaf tags never reach this case, because nextText leaves the parser on their end tag
			// and next() moves past it; only the ends of container elements such as map arrive
			// here.
			case XmlPullParser.END_TAG:
				if ("map".equals(xmlPullParser.getName())) {
					GameState.maps.add(level);
				}
				break;

			}
			// 下一个节点
			event = xmlPullParser.next();
		}
	}

	/**
	 * Reads the format written by savePlayerData: a big-endian int version, then the Base64 text
	 * of a serialized PlayerInfoStorage. fileSize counts the whole file, so the buffer is 4 bytes
	 * larger than the payload: a 1004-byte file gives a 1004-byte buffer, and at most 1000 Base64
	 * bytes are read. Any exception, such as bad Base64, a class mismatch or an I/O error, is
	 * caught and yields false.
	 */
	private static boolean loadInfoFromStream(InputStream fis, long fileSize) {

		DebugLog.log("wyl", "loadInfoFromStream0 " + fileSize);

		boolean success = false;
		long readSize = 0;
		try {
			DataInputStream in = new DataInputStream(fis);
			int version = in.readInt();
			// Any version other than 1 leaves success false, so the caller falls back to defaults.
			if (version == 1) {
				byte[] value = new byte[(int)fileSize];
				readSize = in.read(value);
				// A file with nothing after the header reads -1 bytes and counts as a failed load.
				if (readSize > 0) {
					// Decoding is limited to readSize, so the unused trailing bytes of the buffer
					// are not treated as input.
					value = Base64.decode(value, 0, (int)readSize, android.util.Base64.DEFAULT);
					ByteArrayInputStream bis = new ByteArrayInputStream(value);
					ObjectInputStream ois = new ObjectInputStream(bis);
					PlayerInfoStorage pis = (PlayerInfoStorage) ois.readObject();
					applyPlayerInfo(pis);
					ois.close();
					bis.close();
					success = true;
				}
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		DebugLog.log("wyl", "loadInfoFromStream " + success + ", " + readSize);

		return success;
	}

	/**
	 * 读取车辆配置xml
	 * 
	 * @param context
	 */
	public static void loadCarList(Context context) {

		// Each car element starts a new CarInfo, its leaf tags set the fields, and its end tag
		// appends it to carList. Leaf tags outside a car element hit a null carInfo and throw
		// NullPointerException. Every failure, including a missing asset or a bad number, is
		// rethrown as RuntimeException, unlike the save-file path, which returns false.
		try {
			AssetManager am = context.getAssets();
			InputStream input = am.open("record/car.xml");
			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(input, "utf-8");

			int event = xmlPullParser.getEventType();

			CarInfo carInfo = null;

			// 判断事件，直到文档末尾
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				// 文档开始
				case XmlPullParser.START_DOCUMENT:
					// 创建持有结果的集合
					carList = new ArrayList<CarInfo>();
					break;
				// 标签开始
				case XmlPullParser.START_TAG:
					// This is a separate if, not part of the chain below, so a car tag matches
					// none of the field tags and only creates the object.
					if ("car".equals(xmlPullParser.getName())) {
						carInfo = new CarInfo();
					}

					if ("id".equals(xmlPullParser.getName())) {
						carInfo.setId(Integer.parseInt(xmlPullParser.nextText()));
					} else if ("img".equals(xmlPullParser.getName())) {
						// getIdentifier looks the name up among this package's drawables and
						// returns 0 when none matches, so a misspelled name silently gives id 0.
						carInfo.setImageRes(context.getResources().getIdentifier(xmlPullParser.nextText(), "drawable", context.getPackageName()));
					} else if ("max_speed".equals(xmlPullParser.getName())) {
						carInfo.setMaxSpeed(Integer.parseInt(xmlPullParser.nextText()));
					} else if ("acceleration".equals(xmlPullParser.getName())) {
						carInfo.setAcceleration(Integer.parseInt(xmlPullParser.nextText()));
					} else if ("control".equals(xmlPullParser.getName())) {
						carInfo.setControl(Integer.parseInt(xmlPullParser.nextText()));
					} else if ("price".equals(xmlPullParser.getName())) {
						carInfo.setPrice(Integer.parseInt(xmlPullParser.nextText()));
					} else if ("name".equals(xmlPullParser.getName())) {
						carInfo.setNameRes(context.getResources().getIdentifier(xmlPullParser.nextText(), "drawable", context.getPackageName()));
					}

					break;
				// 标签结束
				case XmlPullParser.END_TAG:
					if ("car".equals(xmlPullParser.getName())) {
						carList.add(carInfo);
						carInfo = null;
					}
					break;
				}

				// 下一个节点
				event = xmlPullParser.next();
			}
			input.close();

		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * 读取关卡配置xml
	 * 
	 * @param context
	 */
	public static void loadMapList(Context context) {

		// Same structure as loadCarList: map elements become MapInfo objects that are appended to
		// mapList on their end tag, and every failure is rethrown as RuntimeException.
		try {
			AssetManager am = context.getAssets();
			InputStream input = am.open("record/map.xml");
			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(input, "utf-8");

			int event = xmlPullParser.getEventType();

			MapInfo mapInfo = null;

			// 判断事件，直到文档末尾
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				// 文档开始
				case XmlPullParser.START_DOCUMENT:
					// 创建持有结果的集合
					mapList = new ArrayList<MapInfo>();
					break;
				// 标签开始
				case XmlPullParser.START_TAG:
					if ("map".equals(xmlPullParser.getName())) {
						mapInfo = new MapInfo();
					}

					// The id, one, two and three tags must lie inside a map element; otherwise
					// mapInfo is null.
					if ("id".equals(xmlPullParser.getName())) {
						mapInfo.setId(Integer.parseInt(xmlPullParser.nextText()));
					} else if ("one".equals(xmlPullParser.getName())) {
						mapInfo.setOne(Integer.parseInt(xmlPullParser.nextText()));
					} else if ("two".equals(xmlPullParser.getName())) {
						mapInfo.setTwo(Integer.parseInt(xmlPullParser.nextText()));
					} else if ("three".equals(xmlPullParser.getName())) {
						mapInfo.setThree(Integer.parseInt(xmlPullParser.nextText()));
					}

					break;
				// 标签结束
				case XmlPullParser.END_TAG:
					if ("map".equals(xmlPullParser.getName())) {
						mapList.add(mapInfo);
						mapInfo = null;
					}
					break;
				}

				// 下一个节点
				event = xmlPullParser.next();
			}

			input.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}
	
	/**
	 * Writes the whole GameState over the previous file. Returns false on any failure, in which
	 * case the file, if it was opened, is closed.
	 */
	public static boolean savePlayerData(Context context) {
		boolean success = true;
		ByteArrayOutputStream bos = null;
		ObjectOutputStream oos = null;
		DataOutputStream out = null;
		FileOutputStream fos = null;
		
		DebugLog.log("wyl", "save 0" + false);
		try {
			// Serialization and Base64 encoding happen before the file is opened, so an error
			// there, such as a non-serializable object in one of the lists, leaves the previous
			// save untouched.
			PlayerInfoStorage pis = createPlayerInfo();
			bos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(bos);
			oos.writeObject(pis);
			// DEFAULT encoding inserts line breaks; loadInfoFromStream also decodes with DEFAULT,
			// which accepts them.
			byte[] value = Base64.encode(bos.toByteArray(), android.util.Base64.DEFAULT);//转为base64存储
			// MODE_PRIVATE truncates an existing playerData file when it is opened, so the old
			// save is gone from this point on.
			fos = context.openFileOutput("playerData",
					Context.MODE_PRIVATE);
			out = new DataOutputStream(fos);
			// This is the version header that loadInfoFromStream checks, rejecting anything but 1;
			// changing the format needs a new number in both places.
			out.writeInt(1); // version for further
			out.write(value);
			out.close();
			fos.close();
			oos.close();
			bos.close();
		} catch (Exception e) {
			success = false;
			e.printStackTrace();
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException closeError) {
					closeError.printStackTrace();
				}
			}
		}
		DebugLog.log("wyl", "save 0" + success);

		return success;
	}
	
	/**
	 * Returns false when the file cannot be opened or parsed; the exception is printed and
	 * swallowed.
	 */
	private static boolean loadSavedData(Context context) {
		boolean success = false;
		DebugLog.log("wyl", "loadInfo0 " + success);
		try {
			FileInputStream fis = context.openFileInput("playerData");
			long fileSize = context.getFileStreamPath("playerData").length();
			// A zero length falls back to a 4096-byte read buffer.
			if (fileSize <= 0) fileSize = 4096;
			success = loadInfoFromStream(fis, fileSize);
			
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		DebugLog.log("wyl", "loadInfo " + success);
		return success;
	}

	/**
	 * Parses record/player.xml into GameState. Unlike the save file, failure here is rethrown as
	 * RuntimeException, and loadPlayerData has no further fallback.
	 */
	private static void loadDefaultPlayer(Context context) {
		try {
			AssetManager am = context.getAssets();
			InputStream input = am.open("record/player.xml");
			parsePlayerXml(input);
			input.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}
}
