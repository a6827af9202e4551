/*
 * Writes debug and error messages to the Android log under one fixed tag.
 */
package com.welvaren.sdk.b;

import android.util.Log;

public class SdkLog {
	public static void debug(String message) {
		Log.d("WelvarenSDK", message);
	}

	public static void error(String message) {
		Log.e("WelvarenSDK", message);
	}
}
