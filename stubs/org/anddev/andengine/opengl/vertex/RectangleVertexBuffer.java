package org.anddev.andengine.opengl.vertex;

/** Stand-in for AndEngine (no renderer): a rectangle's vertices in GL memory, which nothing here draws. */
public class RectangleVertexBuffer {
	public RectangleVertexBuffer(int pDrawType, boolean pManaged) {
	}
}
