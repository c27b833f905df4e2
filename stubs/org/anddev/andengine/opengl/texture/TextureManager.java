package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;

/** Stand-in for AndEngine (no renderer): would upload textures to GL; nothing is, as nothing is drawn. */
public class TextureManager {
	public void loadTextures(BitmapTexture... pTextures) { }
}
