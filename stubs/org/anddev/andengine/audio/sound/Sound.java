package org.anddev.andengine.audio.sound;

/** Stand-in for AndEngine (no renderer): a sound loaded into a pool. */
public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;

	public Sound(SoundManager pSoundManager, int pSoundID) {
		mSoundManager = pSoundManager;
		mSoundID = pSoundID;
	}

	public void play() { mSoundManager.getSoundPool().play(mSoundID, 1, 1, 1, 0, 1); }
}
