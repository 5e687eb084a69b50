package com.belletra.jsbc.view2d.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belletra.jsbc.view2d.init2d.GameState;
import com.belletra.jsbc.view2d.init2d.MapInfo;
import com.belletra.jsbc.view2d.init2d.PlayerDataManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows numbers and answers what the player owns: cars, strengthened cars and tracks.
 * A standard track is unlocked when GameState.maps holds its record {id, time, ranking}; a gold
 * track (id 50 and up) is playable while the player holds a golden ticket, or once all golden
 * tracks are opened.
 */
public class MoneyView {
	/** Number styles. */
	public static final int STYLE_MONEY = 1;
	public static final int STYLE_PRICE = 2;

	/** Track states. */
	public static final int MAP_PLAYABLE = 0;
	public static final int MAP_LOCKED = 1;
	public static final int MAP_NO_TICKET = 2;

	/** The first gold track's id; the gold tracks are 50, 51, 52. */
	private static final int FIRST_GOLD_TRACK = 50;

	private static boolean allGoldenTracks = false;

	/**
	 * Clears the group and shows the number in it: style 1 money, 2 a car's price, which
	 * record/car.xml gives in ten thousands of coins and is shown as the coins it costs.
	 */
	public static void showNumber(ViewGroup group, Context context, int number, int style) {
		group.removeAllViews();
		TextView text = new TextView(context);
		text.setText(String.valueOf(style == STYLE_PRICE ? number * 10000 : number));
		text.setTextColor(style == STYLE_PRICE ? 0xffffffff : 0xffffd700);
		group.addView(text);
	}

	/** Whether the app's private file of that name exists. */
	public static boolean fileExists(String name, Context context) {
		return context.getFileStreamPath(name).exists();
	}

	public static boolean isUnlocked(int carId) {
		return GameState.cars.contains(carId);
	}

	public static boolean isStrengthened(int carId) {
		return GameState.strengs.contains(carId);
	}

	/** The id of the track after the current one, wrapping as RaceActivity.advanceTrack does. */
	public static int getNextMap() {
		int index = (GameState.galleryId + 1) % PlayerDataManager.mapList.size();
		return PlayerDataManager.mapList.get(index).getId();
	}

	/** 0 playable, 1 standard track locked, 2 gold track without a ticket. */
	public static int getMapState(int mapId) {
		if (isGoldTrack(mapId)) {
			return GameState.getGoldenTicket() > 0 || allGoldenTracks ? MAP_PLAYABLE : MAP_NO_TICKET;
		}
		return findRecord(mapId) != null ? MAP_PLAYABLE : MAP_LOCKED;
	}

	public static boolean isGoldTrack(int mapId) {
		return mapId >= FIRST_GOLD_TRACK;
	}

	/** Adds a record for every standard track of the map list that has none. */
	public static void unlockAllStandardMaps() {
		for (MapInfo map : PlayerDataManager.mapList) {
			if (!isGoldTrack(map.getId()) && findRecord(map.getId()) == null) {
				addRecord(map.getId());
			}
		}
	}

	public static void setAllGoldenTracks(boolean open) {
		allGoldenTracks = open;
	}

	/** The track's record {id, time, ranking} in GameState.maps, or null when it has none. */
	@SuppressWarnings("unchecked")
	public static Map<String, Number> findRecord(int mapId) {
		for (Object o : GameState.maps) {
			Map<String, Number> record = (Map<String, Number>) o;
			Number id = record.get("id");
			if (id != null && id.intValue() == mapId) {
				return record;
			}
		}
		return null;
	}

	/** Adds the track's record, not raced yet: that unlocks a standard track. */
	@SuppressWarnings("unchecked")
	public static Map<String, Number> addRecord(int mapId) {
		Map<String, Number> record = new HashMap<String, Number>();
		record.put("id", mapId);
		record.put("time", 0L);
		record.put("ranking", 0);
		GameState.maps.add(record);
		return record;
	}
}
