// Stand-in for the jPCT renderer's shader settings (shrunk name r): not the real renderer.
package com.threed.jpct;

/** Holds the shader locator the renderer reads shader sources through. */
public class r {
	static aj locator;

	public static void a(aj l) {
		locator = l;
	}
}
