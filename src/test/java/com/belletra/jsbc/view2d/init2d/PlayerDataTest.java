package com.belletra.jsbc.view2d.init2d;

import static org.junit.Assert.*;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/** Player data: saved to the private file "playerData" and loaded back; bad files give the defaults. */
@RunWith(RobolectricTestRunner.class)
public class PlayerDataTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void savedDataLoadsBack() {
		PlayerDataManager.loadPlayerData(context);
		assertTrue(context.getFileStreamPath("playerData").exists());
		GameState.newPlayerGift = false;
		GameState.cars.add(2);
		assertTrue(PlayerDataManager.savePlayerData(context));
		GameState.newPlayerGift = true;
		GameState.cars.clear();
		PlayerDataManager.loadPlayerData(context);
		assertFalse(GameState.newPlayerGift);
		assertEquals("[0, 2]", GameState.cars.toString());
	}

	@Test
	public void missingWrongVersionOrBrokenFileGivesDefaults() throws Exception {
		byte[][] files = { null, { 0, 0, 0, 2, 'A', 'A' }, { 0, 0, 0, 1, '#', '#', '#' } };
		for (byte[] file : files) {
			context.deleteFile("playerData");
			if (file != null) {
				try (FileOutputStream out = context.openFileOutput("playerData", Context.MODE_PRIVATE)) {
					out.write(file);
				}
			}
			GameState.newPlayerGift = false;
			GameState.cars = null;
			PlayerDataManager.loadPlayerData(context);
			assertTrue(GameState.newPlayerGift);
			assertEquals("[0]", GameState.cars.toString());
			assertEquals(1000000, GameState.getMoney());
			assertTrue(context.getFileStreamPath("playerData").length() > 4);
		}
	}
}
