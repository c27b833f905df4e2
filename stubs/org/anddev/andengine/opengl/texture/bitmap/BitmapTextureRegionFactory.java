/*
 * Reads only each asset's image size to size regions; AndEngine also places the image on the
 * texture, and logs a failed read where this throws.
 */
package org.anddev.andengine.opengl.texture.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Stand-in for AndEngine (no renderer): places asset images on a texture, each region as big as its image. */
public class BitmapTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	public static TextureRegion createFromAsset(BitmapTexture pTexture, Context pContext, String pAssetPath, int pX, int pY) {
		final BitmapFactory.Options options = readSize(pContext, pAssetPath);
		return new TextureRegion(pTexture, pX, pY, options.outWidth, options.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTexture pTexture, Context pContext, String pAssetPath, int pX, int pY, int pTileColumns, int pTileRows) {
		final BitmapFactory.Options options = readSize(pContext, pAssetPath);
		return new TiledTextureRegion(pTexture, pX, pY, options.outWidth, options.outHeight, pTileColumns, pTileRows);
	}

	private static BitmapFactory.Options readSize(Context pContext, String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + sAssetBasePath + pAssetPath, e);
		}
		return options;
	}
}
