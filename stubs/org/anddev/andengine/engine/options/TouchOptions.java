package org.anddev.andengine.engine.options;

/** Stand-in for AndEngine (no renderer): how touches reach the scene. */
public class TouchOptions {
	private boolean mRunOnUpdateThread;

	public TouchOptions setRunOnUpdateThread(boolean pRunOnUpdateThread) {
		mRunOnUpdateThread = pRunOnUpdateThread;
		return this;
	}

	public boolean isRunOnUpdateThread() { return mRunOnUpdateThread; }
}
