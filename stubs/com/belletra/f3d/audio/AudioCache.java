// Stand-in for the belletra f3d engine's sound effect cache: not the real engine.
package com.belletra.f3d.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.belletra.f3d.util.Logger2;

import java.util.HashMap;
import java.util.Map;

/** Short sounds loaded once into a SoundPool and played by resource id; on or off is kept as MusicManager keeps it. */
public class AudioCache {
	private static AudioCache instance;

	private final Context context;
	private final SoundPool pool;
	private final Map<Integer, Integer> sounds = new HashMap<Integer, Integer>();
	private boolean enabled;

	private AudioCache(Context context) {
		this.context = context;
		enabled = MusicManager.prefs(context).getBoolean("sound", true);
		pool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME).build()).build();
	}

	public static void init(Context context) {
		if (instance == null) {
			instance = new AudioCache(context.getApplicationContext());
		}
	}

	public static AudioCache getInstance() {
		return instance;
	}

	public synchronized void load(int res) {
		sounds.put(res, pool.load(context, res, 1));
	}

	public synchronized boolean isLoaded(int res) {
		return sounds.containsKey(res);
	}

	/** Plays a loaded sound once; an unknown one is logged. */
	public synchronized void play(int res) {
		Integer id = sounds.get(res);
		if (id == null) {
			Logger2.warn("sound " + res + " not loaded");
		} else if (enabled && pool.play(id, 1f, 1f, 0, 0, 1f) == 0) {
			Logger2.warn("sound " + res + " cannot be played");
		}
	}

	public void enable() {
		enabled = true;
		MusicManager.prefs(context).edit().putBoolean("sound", true).apply();
	}

	public void disable() {
		enabled = false;
		MusicManager.prefs(context).edit().putBoolean("sound", false).apply();
	}
}
