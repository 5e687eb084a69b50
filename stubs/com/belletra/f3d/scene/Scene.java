// Stand-in for the belletra f3d engine's scene: not the real engine.
package com.belletra.f3d.scene;

import com.belletra.f3d.context.GameContext;

/** A scene the game runs: its id, the game context and its world. */
public abstract class Scene {
	private final int id;
	private final GameContext context;
	private final GameWorld world;

	public Scene(int id, GameContext context) {
		this.id = id;
		this.context = context;
		world = new GameWorld(context);
	}

	public int getId() {
		return id;
	}

	public GameContext getContext() {
		return context;
	}

	public GameWorld getWorld() {
		return world;
	}

	/** One tick of dtMs milliseconds: the world's systems. */
	public void update(long dtMs) {
		world.update(dtMs);
	}

	/** Back to the start: the world's systems. */
	public void reset() {
		world.reset();
	}

	/** A message sent to the game (MessageRouter); the scene's own codes. */
	public abstract void onMessage(int what, Object obj);
}
