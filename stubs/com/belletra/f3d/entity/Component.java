// Stand-in for the belletra f3d engine's entity component: not the real engine.
package com.belletra.f3d.entity;

/** A part of an entity, updated with it each tick. */
public abstract class Component {
	private final Component$ComponentType type;

	protected Component(Component$ComponentType type) {
		this.type = type;
	}

	public Component$ComponentType getType() {
		return type;
	}

	public abstract void update(long dtMs);

	/** Back to the start of the scene. */
	public abstract void reset();
}
