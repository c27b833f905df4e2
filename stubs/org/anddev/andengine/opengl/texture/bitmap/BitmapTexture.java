package org.anddev.andengine.opengl.texture.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

/** Stand-in for AndEngine (no renderer): an atlas that regions are placed on; its pixels are a renderer's. */
public class BitmapTexture {
	public BitmapTexture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}
}
