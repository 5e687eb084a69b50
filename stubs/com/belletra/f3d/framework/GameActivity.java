// Stand-in for the belletra f3d engine's game activity: not the real engine.
package com.belletra.f3d.framework;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belletra.f3d.components.InputComponent;
import com.belletra.f3d.components.SceneComponent;
import com.belletra.f3d.components.ScoreComponent;
import com.belletra.f3d.config.GameInitializer;
import com.belletra.f3d.context.GameContext;
import com.belletra.f3d.resource.Res;

/**
 * An activity that runs a game: makes its game context from the game's parts, gives the game a
 * surface view and starts it (startGame), and calls the game's hooks from its lifecycle.
 */
public abstract class GameActivity extends Activity {
	private GameContext gameContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Res.init(getApplicationContext());
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				GameActivity.this.handleMessage(msg);
			}
		};
		gameContext = new GameContext(this, handler, createGameInitializer(), createSceneComponent(),
				createScoreComponent(), createInputComponent());
	}

	public GameContext getGameContext() {
		return gameContext;
	}

	/** Attaches the surface view, registers the game under its name, and loads when autoStart. */
	protected void startGame() {
		attachSurfaceView(new GLSurfaceView(this));
		MessageRouter.register(getGameName(), gameContext.getGame());
		if (autoStart()) {
			gameContext.getLoader().load();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		onGamePause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onGameResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		onGameDestroy();
	}

	/** Called after the first tick of each loaded scene; a hook for the game. */
	public void onDrawFirstFrame() {
	}

	protected abstract void attachSurfaceView(GLSurfaceView glView);

	protected abstract void handleMessage(Message msg);

	protected abstract GameInitializer createGameInitializer();

	protected abstract String getGameName();

	protected abstract SceneComponent createSceneComponent();

	protected abstract ScoreComponent createScoreComponent();

	protected abstract InputComponent createInputComponent();

	/** Whether startGame loads the start scene at once. */
	protected abstract boolean autoStart();

	protected abstract void onGameDestroy();

	protected abstract void onGamePause();

	protected abstract void onGameResume();
}
