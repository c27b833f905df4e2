package org.anddev.andengine.util;

import android.util.Log;

/** Stand-in for AndEngine (no renderer): logs through Android's Log. */
public class Debug {
	public static void e(Throwable pThrowable) { Log.e("AndEngine", "", pThrowable); }
}
