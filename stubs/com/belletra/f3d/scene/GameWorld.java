// Stand-in for the belletra f3d engine's world: not the real engine.
package com.belletra.f3d.scene;

import android.content.Context;
import android.os.Handler;

import com.belletra.f3d.context.GameContext;
import com.belletra.f3d.system.GameSystem;
import com.threed.jpct.World;

import java.util.ArrayList;
import java.util.List;

/** A scene's world: the game handler and activity, the renderer's world, the systems. */
public class GameWorld {
	private final GameContext context;
	private final World renderWorld = new World();
	private final List<GameSystem> systems = new ArrayList<GameSystem>();

	GameWorld(GameContext context) {
		this.context = context;
	}

	public Handler getHandler() {
		return context.getHandler();
	}

	public Context getContext() {
		return context.getActivity();
	}

	public World getRenderWorld() {
		return renderWorld;
	}

	public void addSystem(GameSystem system) {
		systems.add(system);
	}

	void update(long dtMs) {
		for (GameSystem s : systems) {
			s.update(dtMs);
		}
	}

	void reset() {
		for (GameSystem s : systems) {
			s.reset();
		}
	}
}
