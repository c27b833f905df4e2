package org.anddev.andengine.util;

/** Stand-in for AndEngine (no renderer): angle conversion. */
public class MathUtils {
	public static float degToRad(float pDegree) { return (float) Math.toRadians(pDegree); }
}
