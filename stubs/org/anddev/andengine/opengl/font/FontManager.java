package org.anddev.andengine.opengl.font;

/** Stand-in for AndEngine (no renderer): would upload fonts to GL; nothing is, as nothing is drawn. */
public class FontManager {
	public void loadFont(Font pFont) { }
}
