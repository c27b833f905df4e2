package org.anddev.andengine.engine.camera;

/** Stand-in for AndEngine (no renderer): the visible part of the scene, in scene pixels. */
public class Camera {
	private final float mWidth;
	private final float mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
}
