package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Stand-in for AndEngine (no renderer): a sprite that steps through the tiles of its region. */
public class AnimatedSprite extends Sprite {
	private long mFrameDurationEach;
	private boolean mLoop;
	private IAnimationListener mAnimationListener;
	private boolean mAnimationRunning;
	private float mAnimationMilliseconds;

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() { return (TiledTextureRegion) super.getTextureRegion(); }

	public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pAnimationListener) {
		mFrameDurationEach = pFrameDurationEach;
		mLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mAnimationMilliseconds = 0;
		mAnimationRunning = true;
		getTextureRegion().setCurrentTileIndex(0);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mAnimationMilliseconds += pSecondsElapsed * 1000;
		final int tileCount = getTextureRegion().getTileCount();
		final int frame = (int) (mAnimationMilliseconds / mFrameDurationEach);
		if (mLoop || frame < tileCount) {
			getTextureRegion().setCurrentTileIndex(frame % tileCount);
		} else {
			mAnimationRunning = false;
			// A null listener throws here, while AndEngine accepts null and skips the call.
			mAnimationListener.onAnimationEnd(this);
		}
	}

	public interface IAnimationListener {
		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}
}
