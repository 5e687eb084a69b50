// Stand-in for the belletra f3d engine's component kinds: not the real engine.
package com.belletra.f3d.entity;

/** The kinds of component an entity holds, one of each. */
public enum Component$ComponentType {
	MOVE, SCORE
}
