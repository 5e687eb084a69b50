package com.belletra.jsbc.view2d.game;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.friendivity.car.brivovia.R;
import com.belletra.jsbc.b.DebugSettings;
import com.belletra.jsbc.main.RaceActivity;
import com.belletra.jsbc.play.Race;

/**
 * The race HUD over the 3D view: lap, rank, distance and score, a pause button, the pause menu
 * and the result panel. Its buttons send RaceActivity's own messages through the game handler.
 * It stays hidden while the race loads, until show() or release().
 */
public class GameView2D {
	private static GameView2D instance;

	private final RaceActivity activity;
	private final View root;
	private int totalLaps;
	private int lapsDone;

	private GameView2D(RaceActivity activity) {
		this.activity = activity;
		root = LayoutInflater.from(activity).inflate(R.layout.game_hud, null);
		root.setVisibility(View.GONE);
		activity.addContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		bind(R.id.hud_pause, 3400, 1);
		bind(R.id.hud_resume, 3401, 0);
		bind(R.id.hud_restart, 3402, 0);
		bind(R.id.hud_tracks, 3500, 0);
		bind(R.id.hud_cars, 3502, 0);
		bind(R.id.hud_next, 3503, 0);
		bind(R.id.hud_result_tracks, 3500, 0);
		bind(R.id.hud_enhance, 3501, 0);
		bind(R.id.hud_result_cars, 3502, 0);
		// With the debug touch pause on, a tap on the race pauses it without the menu.
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (DebugSettings.isTouchPause()) {
					send(3400, 0);
				}
			}
		});
	}

	public static void create(RaceActivity activity) {
		instance = new GameView2D(activity);
	}

	public static GameView2D getInstance() {
		return instance;
	}

	private void bind(int id, final int what, final int arg1) {
		root.findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(what, arg1);
			}
		});
	}

	private void send(int what, int arg1) {
		activity.getGameContext().getHandler().obtainMessage(what, arg1, 0).sendToTarget();
	}

	private void setVisible(int id, boolean visible) {
		root.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void setText(int id, String text) {
		((TextView) root.findViewById(id)).setText(text);
	}

	/** Takes the HUD off the screen. */
	public void destroy() {
		ViewGroup parent = (ViewGroup) root.getParent();
		if (parent != null) {
			parent.removeView(root);
		}
	}

	public void show() {
		root.setVisibility(View.VISIBLE);
	}

	/** The race runs: the bar with its pause button, no menu, no result. */
	public void onShown() {
		setVisible(R.id.hud_bar, true);
		setVisible(R.id.hud_pause_menu, false);
		setVisible(R.id.hud_result, false);
	}

	public void showPauseMenu() {
		setVisible(R.id.hud_pause_menu, true);
	}

	public void resume(Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setVisible(R.id.hud_pause_menu, false);
			}
		});
	}

	/** Stats of a race about to start. */
	public void reset() {
		setLap(0);
		setRank(1);
		setDistance(0);
		setScore(0);
	}

	/** Ends the hold loading puts on the HUD: shows it again. */
	public void release() {
		show();
	}

	public void setTotalLaps(int laps) {
		totalLaps = laps;
		showLap();
	}

	/** Laps done; the HUD shows the lap being driven. */
	public void setLap(int lap) {
		lapsDone = lap;
		showLap();
	}

	private void showLap() {
		String lap = "LAP " + (lapsDone + 1);
		setText(R.id.hud_lap, totalLaps > 0 ? lap + "/" + totalLaps : lap);
	}

	public void setRank(int rank) {
		setText(R.id.hud_rank, "RANK " + rank);
	}

	public void setDistance(int metres) {
		setText(R.id.hud_distance, metres + " m");
	}

	public void setScore(long score) {
		setText(R.id.hud_score, "SCORE " + score);
	}

	/** The finish: race time and rank, with next race, tracks, enhance and cars. */
	public void showResult(long timeMs, int rank) {
		setText(R.id.hud_result_text, "Finished " + Race.formatTime(timeMs) + "  Rank " + rank);
		setVisible(R.id.hud_bar, false);
		setVisible(R.id.hud_pause_menu, false);
		setVisible(R.id.hud_result, true);
	}
}
