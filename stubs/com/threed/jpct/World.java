// Stand-in for the jPCT renderer's world: not the real renderer.
package com.threed.jpct;

import java.util.Enumeration;
import java.util.Vector;

/** The objects of a scene; safe to read from another thread. */
public class World {
	private final Vector<Object3D> objects = new Vector<Object3D>();

	public void add(Object3D o) {
		objects.add(o);
	}

	/** Object count. */
	public int b() {
		return objects.size();
	}

	/** The objects. */
	public Enumeration<Object3D> d() {
		return objects.elements();
	}
}
