package org.anddev.andengine.extension.ui.livewallpaper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

/** Stand-in for AndEngine (no renderer): a wallpaper service that loads the engine, resources and scene when created. */
public abstract class BaseLiveWallpaperService extends WallpaperService {
	protected org.anddev.andengine.engine.Engine mEngine;

	public abstract org.anddev.andengine.engine.Engine onLoadEngine();
	public abstract void onLoadResources();
	public abstract Scene onLoadScene();
	public abstract void onLoadComplete();
	public abstract void onUnloadResources();
	public abstract void onPauseGame();
	public abstract void onResumeGame();

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
		mEngine.start();
	}

	@Override
	public void onDestroy() {
		mEngine.stop();
		onUnloadResources();
		super.onDestroy();
	}

	/**
	 * The wallpaper engine returned here draws nothing and only passes on touches, surface size
	 * and visibility, unlike AndEngine's, which renders the scene with OpenGL.
	 */
	@Override
	public WallpaperService.Engine onCreateEngine() { return new Engine(); }

	public org.anddev.andengine.engine.Engine getEngine() { return mEngine; }
	public void runOnUpdateThread(Runnable pRunnable) { mEngine.runOnUpdateThread(pRunnable); }

	protected boolean enableAccelerometerSensor(final IAccelerometerListener pListener) {
		final SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		return sensorManager.registerListener(new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent pEvent) { pListener.onAccelerometerChanged(new AccelerometerData(pEvent.values)); }

			@Override
			public void onAccuracyChanged(Sensor pSensor, int pAccuracy) { }
		}, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	/** The wallpaper engine that Android asks for. Private and named Engine, so that subclasses see AndEngine's Engine under that name. */
	private class Engine extends WallpaperService.Engine {
		@Override
		public void onCreate(SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onTouchEvent(MotionEvent pMotionEvent) { mEngine.onTouch(pMotionEvent); }

		@Override
		public void onSurfaceChanged(SurfaceHolder pSurfaceHolder, int pFormat, int pWidth, int pHeight) { mEngine.setSurfaceSize(pWidth, pHeight); }

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			if (pVisible) {
				mEngine.start();
				onResumeGame();
			} else {
				mEngine.stop();
				onPauseGame();
			}
		}
	}
}
