/*
 * Loads every image, the font and the pop sound for the wallpaper once, in the constructor, and
 * hands them out through getters. The five four-frame ball strips, the rope and the background are
 * packed into one 512x2048 texture at fixed vertical offsets. The font draws into its own 256x256
 * texture. Both textures and the font are passed to the engine's managers at the end. The region
 * fields are static, so constructing a second Textures replaces the regions that every instance
 * returns.
 */
package com.ua.fennovel;

import android.graphics.Color;
import android.graphics.Typeface;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.Debug;

public class Textures {
	// ===========================================================
	// Fields
	// ===========================================================
    private BitmapTexture mTexture;
    private static TextureRegion mBallTextureRegion;
    private static TiledTextureRegion mBall1TextureRegion;
    private static TiledTextureRegion mBall2TextureRegion;
    private static TiledTextureRegion mBall3TextureRegion;
    private static TiledTextureRegion mBall4TextureRegion;
    private static TiledTextureRegion mBall5TextureRegion;
    private static TiledTextureRegion mRopeTextureRegion;
    private static TextureRegion mBackgroundTextureRegion;
    private BitmapTexture mFontTexture;
    private Font mFont;
    private Sound mBallSound;

	// ===========================================================
	// Constructors
	// ===========================================================
    public Textures(LiveWallpaper liveWallpaper, Engine engine) {

        this.mTexture = new BitmapTexture(512, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Must be set before the createFrom calls, which resolve their file names under this base
        // path.
        BitmapTextureRegionFactory.setAssetBasePath("gfx/");
        // Each ball strip is 4 tiles in one row. Strips start 174 px apart (0, 174, 348, 522,
        // 696), the rope at 870 and the background at 890, so these offsets must keep pace with
        // the asset sizes or the regions overlap.
        mBall1TextureRegion = BitmapTextureRegionFactory.createTiledFromAsset(this.mTexture, liveWallpaper, "ball1_sprite.png", 0, 0, 4, 1);
        mBall2TextureRegion = BitmapTextureRegionFactory.createTiledFromAsset(this.mTexture, liveWallpaper, "ball2_sprite.png", 0, 174, 4, 1);
        mBall3TextureRegion = BitmapTextureRegionFactory.createTiledFromAsset(this.mTexture, liveWallpaper, "ball3_sprite.png", 0, 348, 4, 1);
        mBall4TextureRegion = BitmapTextureRegionFactory.createTiledFromAsset(this.mTexture, liveWallpaper, "ball4_sprite.png", 0, 522, 4, 1);
        mBall5TextureRegion = BitmapTextureRegionFactory.createTiledFromAsset(this.mTexture, liveWallpaper, "ball5_sprite.png", 0, 696, 4, 1);
        // A single tile, drawn as each rope link.
        mRopeTextureRegion = BitmapTextureRegionFactory.createTiledFromAsset(this.mTexture, liveWallpaper, "rope.png", 0, 870, 1, 1);
        mBackgroundTextureRegion = BitmapTextureRegionFactory.createFromAsset(this.mTexture, liveWallpaper, "bg.png", 0, 890);
        mBall1TextureRegion.setTextureRegionBufferManaged(false);
        mBall2TextureRegion.setTextureRegionBufferManaged(false);
        mBall3TextureRegion.setTextureRegionBufferManaged(false);
        mBall4TextureRegion.setTextureRegionBufferManaged(false);
        mBall5TextureRegion.setTextureRegionBufferManaged(false);

        this.mFontTexture = new BitmapTexture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // An 18-px bold default typeface, antialiased and white; it draws the compliment lines on
        // the balls.
        this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.WHITE);

        //Sound
        SoundFactory.setAssetBasePath("mfx/");
        // If loading fails, the error is logged and mBallSound stays null.
        try {
            mBallSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), liveWallpaper, "explosion.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        // Called last, after every region and the font have been defined on their textures.
        engine.getTextureManager().loadTextures(this.mTexture, this.mFontTexture);
        engine.getFontManager().loadFont(this.mFont);
    }

    // ===========================================================
	// Getter & Setter
	// ===========================================================

    public TextureRegion getBallTextureRegion() {
        return this.mBallTextureRegion;
    }
    public TiledTextureRegion getBall1TextureRegion() {
        return this.mBall1TextureRegion;
    }
    public TiledTextureRegion getBall2TextureRegion() {
        return this.mBall2TextureRegion;
    }
    public TiledTextureRegion getBall3TextureRegion() {
        return this.mBall3TextureRegion;
    }
    public TiledTextureRegion getBall4TextureRegion() {
        return this.mBall4TextureRegion;
    }
    public TiledTextureRegion getBall5TextureRegion() {
        return this.mBall5TextureRegion;
    }
    public TiledTextureRegion getRopeTextureRegion() {
        return this.mRopeTextureRegion;
    }
    public TextureRegion getBackgroundTextureRegion() {
        return this.mBackgroundTextureRegion;
    }
    public Font getFont() {
        return this.mFont;
    }
    public Sound getBallSound() { return this.mBallSound; }

}
