package org.anddev.andengine.engine.handler;

/** Stand-in for AndEngine (no renderer): something that the engine or a scene updates every frame. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
