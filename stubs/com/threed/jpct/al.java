// Stand-in for the jPCT renderer's texture registry (shrunk name al): not the real renderer.
package com.threed.jpct;

import java.util.HashMap;
import java.util.Map;

/** The textures by name; a name given again replaces its texture. */
public class al {
	private static final al instance = new al();
	private final Map<String, Texture> textures = new HashMap<String, Texture>();

	/** The registry. */
	public static al a() {
		return instance;
	}

	/** Keeps the texture under that name. */
	public synchronized void a(String name, Texture texture) {
		textures.put(name, texture);
	}
}
