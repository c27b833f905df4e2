package com.ua.fennovel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    private LiveWallpaper mWallpaper;
    private WallpaperService.Engine mWallpaperEngine;

    private Scene start() {
        this.mWallpaper = Robolectric.setupService(LiveWallpaper.class);
        this.mWallpaperEngine = this.mWallpaper.onCreateEngine();
        return this.mWallpaper.getEngine().getScene();
    }

    private static void runFor(long pMilliseconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
    }

    @Test
    public void startLoadsTheSceneAndRunsFrames() {
        final Scene scene = start();

        assertArrayEquals(this.mWallpaper.getResources().getStringArray(R.array.compliments_array), (String[]) ReflectionHelpers.getField(this.mWallpaper, "compliment"));
        assertEquals(600, scene.getBackground().getSprite().getWidth(), 0);
        assertEquals(4, scene.getChildCount());
        float area = 0;
        for (int i = 0; i < 4; i++) {
            final Shape edge = (Shape) scene.getChild(i);
            assertTrue(edge.getX() >= 0 && edge.getY() >= 0 && edge.getX() + edge.getWidth() <= 600 && edge.getY() + edge.getHeight() <= 800);
            area += edge.getWidth() * edge.getHeight();
        }
        assertEquals(2 * (600 + 800) * 2, area, 0);
        final Textures textures = ReflectionHelpers.getField(this.mWallpaper, "mTextures");
        assertEquals(6, textures.getRopeTextureRegion().getWidth());
        assertEquals(20, textures.getRopeTextureRegion().getHeight());

        runFor(1100);
        assertTrue(ShadowLog.getLogsForTag("AndEngine").stream().anyMatch(log -> log.msg.startsWith("FPS: ")));
    }
}
