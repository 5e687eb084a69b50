// Stand-in for the belletra f3d engine's music player: not the real engine.
package com.belletra.f3d.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.belletra.f3d.util.Logger2;

/**
 * Plays one music track at a time on a MediaPlayer. A track that fails to play is logged, not
 * thrown. Whether music is on is kept in the app's SharedPreferences, so it outlasts the process.
 */
public class MusicManager {
	private static MusicManager instance;

	private final Context context;
	private MediaPlayer player;
	private int track;
	private boolean loop;
	private boolean enabled;

	private MusicManager(Context context) {
		this.context = context;
		enabled = prefs(context).getBoolean("music", true);
	}

	/** The engine's audio settings. */
	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("f3d_audio", Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		if (instance == null) {
			instance = new MusicManager(context.getApplicationContext());
		}
	}

	public static MusicManager getInstance() {
		return instance;
	}

	/** Starts the track from its beginning, the one playing before is stopped. */
	public void play(int res, boolean loop) {
		stop();
		this.track = res;
		this.loop = loop;
		if (!enabled) {
			return;
		}
		try {
			player = MediaPlayer.create(context, res);
			if (player == null) {
				Logger2.warn("music " + res + " cannot be played");
				return;
			}
			player.setLooping(loop);
			player.start();
		} catch (RuntimeException e) {
			Logger2.warn("music " + res + " cannot be played: " + e);
			player = null;
		}
	}

	/** Plays the last track again, from where it was paused. */
	public void play() {
		if (player != null) {
			resume();
		} else if (track != 0) {
			play(track, loop);
		}
	}

	public void pause() {
		if (isPlaying()) {
			player.pause();
		}
	}

	public void resume() {
		if (enabled && player != null && !player.isPlaying()) {
			player.start();
		}
	}

	/** Stops the track; play() starts it again. */
	public void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	/** Stops the track and forgets it. */
	public void stopAll() {
		stop();
		track = 0;
	}

	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	public void enable() {
		enabled = true;
		prefs(context).edit().putBoolean("music", true).apply();
	}

	public void disable() {
		enabled = false;
		prefs(context).edit().putBoolean("music", false).apply();
		stop();
	}
}
