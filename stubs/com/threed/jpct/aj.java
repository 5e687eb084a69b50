// Stand-in for the jPCT renderer's shader source locator (shrunk name aj): not the real renderer.
package com.threed.jpct;

import java.io.IOException;

/** Gives the source of a shader by its name. */
public abstract class aj {
	public abstract String a(String shader) throws IOException;
}
