// Stand-in for the jPCT renderer's texture: not the real renderer.
package com.threed.jpct;

import java.util.Arrays;

/** A texture of one solid colour. */
public class Texture {
	final int width, height;
	final int[] pixels;

	public Texture(int width, int height, RGBColor color) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
		Arrays.fill(pixels, color.argb());
	}
}
