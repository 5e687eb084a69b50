// Stand-in for the belletra f3d engine's game context: not the real engine.
package com.belletra.f3d.context;

import android.os.Handler;

import com.belletra.f3d.components.InputComponent;
import com.belletra.f3d.components.SceneComponent;
import com.belletra.f3d.components.ScoreComponent;
import com.belletra.f3d.config.GameInitializer;
import com.belletra.f3d.framework.GameActivity;

/**
 * What one game activity runs on: its message handler (main looper, passing messages to the
 * activity's handleMessage), the game with its controller, and the scene loader.
 */
public class GameContext {
	private final GameActivity activity;
	private final Handler handler;
	private final Game game;
	private final SceneLoader loader;

	public GameContext(GameActivity activity, Handler handler, GameInitializer initializer,
			SceneComponent task, ScoreComponent factory, InputComponent input) {
		this.activity = activity;
		this.handler = handler;
		game = new Game(new GameController(this, initializer.getFpsLimit()));
		loader = new SceneLoader(this, initializer.getStartSceneId(), task, factory, input);
		factory.setContext(this);
	}

	public GameActivity getActivity() {
		return activity;
	}

	public Handler getHandler() {
		return handler;
	}

	public Game getGame() {
		return game;
	}

	public SceneLoader getLoader() {
		return loader;
	}
}
