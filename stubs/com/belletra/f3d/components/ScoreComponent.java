// Stand-in for the belletra f3d engine's scene factory component: not the real engine.
package com.belletra.f3d.components;

import com.belletra.f3d.context.GameContext;
import com.belletra.f3d.scene.Scene;

/** Makes the game's scenes by id. */
public abstract class ScoreComponent {
	private GameContext context;

	public abstract Scene createScene(int id);

	public GameContext getContext() {
		return context;
	}

	public void setContext(GameContext context) {
		this.context = context;
	}
}
