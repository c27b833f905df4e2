package org.anddev.andengine.opengl.texture;

/** Stand-in for AndEngine (no renderer): how a renderer would filter a texture. */
public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
