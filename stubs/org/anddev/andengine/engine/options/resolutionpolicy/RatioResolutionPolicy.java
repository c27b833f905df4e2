package org.anddev.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine (no renderer): fits the surface to a ratio, which only a renderer would use. */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
