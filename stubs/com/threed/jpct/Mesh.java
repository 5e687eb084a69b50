// Stand-in for the jPCT renderer's mesh: not the real renderer.
package com.threed.jpct;

/** Vertices (x, y, z each) and triangles (three vertex indices each). */
public class Mesh {
	final float[] vertices;
	final int[] triangles;

	Mesh(float[] vertices, int[] triangles) {
		this.vertices = vertices;
		this.triangles = triangles;
	}

	/** Vertex count. */
	public int e() {
		return vertices.length / 3;
	}

	/** Triangle count. */
	public int f() {
		return triangles.length / 3;
	}
}
