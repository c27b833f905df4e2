package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;

/** Stand-in for AndEngine (no renderer): a typeface at a size, measured with Android's Paint. */
public class Font {
	private final Paint mPaint = new Paint();

	public Font(BitmapTexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public float getStringWidth(String pText) { return mPaint.measureText(pText); }
	public float getLineHeight() { return mPaint.getFontSpacing(); }
}
