// Stand-in for the jPCT renderer's colour: not the real renderer.
package com.threed.jpct;

/** A colour with alpha, each part 0 to 255. */
public class RGBColor {
	final int r, g, b, a;

	public RGBColor(int r, int g, int b, int a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	/** As one ARGB int. */
	int argb() {
		return (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | (b & 255);
	}
}
