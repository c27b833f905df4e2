package org.anddev.andengine.audio.sound;

import android.media.SoundPool;

/** Stand-in for AndEngine (no renderer): the sound pool that sounds load into and play from. */
public class SoundManager {
	private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();

	public SoundPool getSoundPool() { return mSoundPool; }
}
