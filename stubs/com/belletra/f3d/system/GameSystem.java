// Stand-in for the belletra f3d engine's system: not the real engine.
package com.belletra.f3d.system;

import com.belletra.f3d.scene.GameWorld;

/** Game logic the world runs each tick while it is enabled. */
public abstract class GameSystem {
	private final GameWorld world;
	private boolean enabled = true;

	public GameSystem(GameWorld world) {
		this.world = world;
	}

	public GameWorld getWorld() {
		return world;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Back to the start of the scene. */
	public abstract void reset();

	public abstract void update(long dtMs);
}
