/*
 * Drives LiveWallpaper under Robolectric with the AndEngine classes shown here: start() creates
 * the service, which loads the engine and scene, and keeps its wallpaper engine and scene. Frames
 * run only as runFor moves the main Looper's clock on, one every 16 ms, so each touch is followed
 * by runFor before anything is checked. The tests expect each ball to add five scene children
 * after the four edges.
 */
package com.ua.fennovel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
	private LiveWallpaper mWallpaper;
	private WallpaperService.Engine mWallpaperEngine;
	private Scene mScene;

	private void start() {
		// setupService runs onCreate, which loads everything and posts the first frame without
		// running it.
		mWallpaper = Robolectric.setupService(LiveWallpaper.class);
		mWallpaperEngine = mWallpaper.onCreateEngine();
		mScene = mWallpaper.getEngine().getScene();
	}

	private static void runFor(long pMilliseconds) {
		// idleFor runs whatever falls due as the clock moves on, including each frame the engine
		// posts again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	private void touch(int pAction, float pX, float pY) {
		// Until onSurfaceChanged the surface is the camera's size, so x and y reach the scene
		// unchanged.
		mWallpaperEngine.onTouchEvent(MotionEvent.obtain(0, 0, pAction, pX, pY, 0));
	}

	/** A tap on the camera's point, and the frame that handles it; returns the scene's newest ball, if any. */
	private AnimatedSprite tap(float pX, float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		runFor(17);
		// The ball is taken to be the first of its five children, so it sits five from the end;
		// with only the four edges, null comes back.
		return mScene.getChildCount() > 4 ? (AnimatedSprite) mScene.getChild(mScene.getChildCount() - 5) : null;
	}

	private static float centreX(Shape pShape) { return pShape.getX() + pShape.getWidth() / 2; }
	private static float centreY(Shape pShape) { return pShape.getY() + pShape.getHeight() / 2; }

	@Test
	public void startLoadsTheSceneAndRunsFrames() {
		start();
		assertArrayEquals(mWallpaper.getResources().getStringArray(R.array.compliments_array), (String[]) ReflectionHelpers.getField(mWallpaper, "compliment"));
		assertEquals(600, mScene.getBackground().getSprite().getWidth(), 0);
		assertEquals(4, mScene.getChildCount());
		float area = 0;
		for (int i = 0; i < 4; i++) {
			final Shape edge = (Shape) mScene.getChild(i);
			assertTrue(edge.getX() >= 0 && edge.getY() >= 0 && edge.getX() + edge.getWidth() <= 600 && edge.getY() + edge.getHeight() <= 800);
			area += edge.getWidth() * edge.getHeight();
		}
		// Edges 2 pixels thick: two 600 by 2 and two 800 by 2 strips give 2400 + 3200 = 5600.
		assertEquals(2 * (600 + 800) * 2, area, 0);
		final Textures textures = ReflectionHelpers.getField(mWallpaper, "mTextures");
		assertEquals(6, textures.getRopeTextureRegion().getWidth());
		assertEquals(20, textures.getRopeTextureRegion().getHeight());

		// Over a second of frames, so an FPS logger logs once under the tag AndEngine.
		runFor(1100);
		assertTrue(ShadowLog.getLogsForTag("AndEngine").stream().anyMatch(log -> log.msg.startsWith("FPS: ")));
	}

	@Test
	public void tapOnEmptySpaceAddsABallThatRisesWithItsRopeBelow() {
		start();
		// This is half the 600 by 800 camera, so touches are doubled: tap(150, 200) lands at 300,
		// 400.
		mWallpaperEngine.onSurfaceChanged(null, 0, 300, 400);
		final AnimatedSprite ball = tap(150, 200);

		assertEquals(4 + 5, mScene.getChildCount());
		final StringBuilder lines = new StringBuilder();
		for (int i = 0; i < ball.getChildCount(); i++) {
			// Joined by newlines, the Text children must equal one whole compliment.
			lines.append(i == 0 ? "" : "\n").append(((Text) ball.getChild(i)).getText());
		}
		assertTrue(Arrays.asList(mWallpaper.getResources().getStringArray(R.array.compliments_array)).contains(lines.toString()));
		assertEquals(300, centreX(ball), 1);
		runFor(500);
		// Scene y grows downwards, so the ball has risen over 20 pixels.
		assertTrue(centreY(ball) < 400 - 20);
		for (int i = 5; i < 9; i++) {
			assertTrue(centreY((Shape) mScene.getChild(i)) > centreY(ball) + 60);
		}
	}

	@Test
	public void onlyADownTouchAddsAndSixteenBallsAreTheMost() {
		start();
		touch(MotionEvent.ACTION_UP, 300, 400);
		runFor(17);
		assertEquals(4, mScene.getChildCount());

		for (int i = 0; i < 17; i++) {
			// Seventeen downs before any frame, at x from 20 to 470 and y from 20 to 640; i = 16
			// gives 20, 640.
			touch(MotionEvent.ACTION_DOWN, 20 + i % 4 * 150, 20 + i / 4 * 155);
		}
		runFor(17);
		// Sixteen balls of five children plus four edges make 84; the seventeenth down adds none.
		assertEquals(4 + 16 * 5, mScene.getChildCount());
	}

	@Test
	public void tapOnABallPopsItWithItsRopeAfterItsAnimation() {
		start();
		final AnimatedSprite ball = tap(300, 400);
		final float x = centreX(ball);
		final float y = centreY(ball);
		tap(x, y);
		// Robolectric's SoundPool shadow records each play; one entry covers both taps.
		final List<?> played = ReflectionHelpers.getField(shadowOf(mWallpaper.getEngine().getSoundManager().getSoundPool()), "playedSounds");
		assertEquals(1, played.size());

		runFor(150);
		assertSame(ball, mScene.getChild(4));
		// Still child 4 after 150 ms, showing tile 3 of its animation.
		assertEquals(3, ball.getTextureRegion().getCurrentTileIndex());
		final AnimatedSprite next = tap(x, y);
		assertNotSame(ball, next);
		runFor(70);
		assertEquals(1, played.size());
		assertEquals(4 + 5, mScene.getChildCount());
		assertSame(next, mScene.getChild(4));
		// After 70 ms more the old ball is gone, leaving one ball's five children and five
		// connectors in the upward world.
		assertEquals(5, ((PhysicsWorld) ReflectionHelpers.getField(mWallpaper, "mPhysicsWorldUp")).getPhysicsConnectorManager().size());
	}

	@Test
	public void tiltSteersGravityAndTurnsTheNextBall() {
		final SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Added before start() so that a lookup made while the service loads finds it.
		shadowOf(sensorManager).addSensor(accelerometer);
		start();

		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 5, 0, 0 }).build());
		final AnimatedSprite drifting = tap(300, 400);
		runFor(500);
		// A reading of x = 5 drifts the ball over 20 pixels towards smaller x.
		assertTrue(centreX(drifting) < 300 - 20);

		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, -1, 0 }).build());
		final AnimatedSprite sinking = tap(450, 300);
		runFor(500);
		assertTrue(centreY(sinking) > 300 + 20);

		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 3, -2, 0 }).build());
		// With x = 3 and y = -2 the new ball is turned to -150 degrees, within 1.
		assertEquals(-150, tap(450, 100).getRotation(), 1);
	}
}
