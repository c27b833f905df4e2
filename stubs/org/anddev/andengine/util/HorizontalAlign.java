package org.anddev.andengine.util;

/** Stand-in for AndEngine (no renderer): how the lines of a text are aligned. */
public enum HorizontalAlign { LEFT, CENTER, RIGHT }
