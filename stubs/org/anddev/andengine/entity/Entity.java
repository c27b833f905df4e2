package org.anddev.andengine.entity;

import java.util.ArrayList;

/** Stand-in for AndEngine (no renderer): a node of the scene tree that updates its children every frame. */
public class Entity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private Object mUserData;

	public void attachChild(Entity pEntity) { mChildren.add(pEntity); }
	public void detachChild(Entity pEntity) { mChildren.remove(pEntity); }
	public int getChildCount() { return mChildren.size(); }
	public Entity getChild(int pIndex) { return mChildren.get(pIndex); }
	public Object getUserData() { return mUserData; }
	public void setUserData(Object pUserData) { mUserData = pUserData; }

	public void onUpdate(float pSecondsElapsed) {
		for (int i = 0; i < mChildren.size(); i++) {
			mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}
}
