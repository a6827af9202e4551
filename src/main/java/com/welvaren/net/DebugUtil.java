/*
 * Writes a debug-level message to the Android log under the caller's tag.
 */
package com.welvaren.net;

import android.util.Log;

public class DebugUtil {
	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}
}
