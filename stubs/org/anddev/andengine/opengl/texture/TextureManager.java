package org.anddev.andengine.opengl.texture;

import java.util.Collections;
import java.util.HashSet;

import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;

/** Stand-in for AndEngine (no renderer): the textures to be uploaded; none is, as nothing is drawn. */
public class TextureManager {
	private final HashSet<BitmapTexture> mTexturesLoaded = new HashSet<BitmapTexture>();

	public void loadTextures(BitmapTexture... pTextures) { Collections.addAll(mTexturesLoaded, pTextures); }
}
