// Stand-in for the belletra f3d engine's entity: not the real engine.
package com.belletra.f3d.entity;

/** A thing in a scene, made of components. */
public class Entity {
	public final Components components = new Components();

	public void update(long dtMs) {
		components.update(dtMs);
	}

	public void reset() {
		components.reset();
	}
}
