// Stand-in for the belletra f3d engine's game controller: not the real engine.
package com.belletra.f3d.context;

import android.os.SystemClock;

import com.belletra.f3d.framework.MessageRouter;
import com.belletra.f3d.scene.Scene;

/**
 * Runs the loaded scene: ticks it on the game handler (main looper) at the frame cap, or about
 * 30 times a second without one. Pause stops the ticks, resume starts them again; the time spent
 * paused is not passed to the scene. After the first tick of each loaded scene the activity's
 * onDrawFirstFrame() is called.
 */
public class GameController implements Runnable {
	public enum GameState {
		RUNNING, PAUSE, DESTROYED
	}

	private final GameContext context;
	private final long period;
	private GameState state = GameState.RUNNING;
	private Scene scene;
	private long lastTick;
	private boolean firstFrameDrawn;

	GameController(GameContext context, int fpsLimit) {
		this.context = context;
		period = 1000 / (fpsLimit > 0 ? fpsLimit : 30);
	}

	public GameState getState() {
		return state;
	}

	public void pause() {
		if (state != GameState.DESTROYED) {
			state = GameState.PAUSE;
		}
		context.getHandler().removeCallbacks(this);
	}

	public void resume() {
		if (state != GameState.DESTROYED) {
			state = GameState.RUNNING;
			startTicks();
		}
	}

	/** After the activity came back: ticks again unless the game is paused. */
	public void restore() {
		if (state == GameState.RUNNING) {
			startTicks();
		}
	}

	/** Stops the game for good and tells the callback. */
	public void destroy(DestroyCallback callback) {
		state = GameState.DESTROYED;
		stopScene();
		MessageRouter.unregister(context.getGame());
		callback.onDestroy();
	}

	/** Runs a freshly loaded scene (ticking unless paused). */
	void start(Scene loaded) {
		scene = loaded;
		firstFrameDrawn = false;
		restore();
	}

	/** Drops the scene that runs, before another is loaded. */
	void stopScene() {
		context.getHandler().removeCallbacks(this);
		scene = null;
	}

	void onMessage(int what, Object obj) {
		if (scene != null) {
			scene.onMessage(what, obj);
		}
	}

	private void startTicks() {
		context.getHandler().removeCallbacks(this);
		if (scene != null) {
			lastTick = SystemClock.uptimeMillis();
			context.getHandler().post(this);
		}
	}

	/** One tick. */
	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		context.getHandler().postDelayed(this, period);
		scene.update(now - lastTick);
		lastTick = now;
		if (!firstFrameDrawn) {
			firstFrameDrawn = true;
			context.getActivity().onDrawFirstFrame();
		}
	}
}
