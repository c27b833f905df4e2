package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

/** Stand-in for AndEngine (no renderer): the fonts to be drawn with. */
public class FontManager {
	private final ArrayList<Font> mFontsLoaded = new ArrayList<Font>();

	public void loadFont(Font pFont) { mFontsLoaded.add(pFont); }
}
