package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;

/** Stand-in for AndEngine (no renderer): a rectangle of a texture; its GL buffer is a renderer's. */
public class TextureRegion {
	protected final BitmapTexture mTexture;
	protected final int mX;
	protected final int mY;
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(BitmapTexture pTexture, int pX, int pY, int pWidth, int pHeight) {
		mTexture = pTexture;
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
	public void setTextureRegionBufferManaged(boolean pManaged) { }
}
