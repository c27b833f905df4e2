package org.anddev.andengine.sensor.accelerometer;

/** Stand-in for AndEngine (no renderer): gets each accelerometer reading. */
public interface IAccelerometerListener {
	void onAccelerometerChanged(AccelerometerData pAccelerometerData);
}
