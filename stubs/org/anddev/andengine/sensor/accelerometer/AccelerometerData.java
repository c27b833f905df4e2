package org.anddev.andengine.sensor.accelerometer;

/** Stand-in for AndEngine (no renderer): one accelerometer reading, in m/s². */
public class AccelerometerData {
	private final float[] mValues;

	public AccelerometerData(float[] pValues) {
		mValues = pValues.clone();
	}

	public float getX() { return mValues[0]; }
	public float getY() { return mValues[1]; }
}
