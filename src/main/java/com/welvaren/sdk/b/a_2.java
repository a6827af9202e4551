package com.welvaren.sdk.b;

import android.util.Log;

public class a_2 {
	public static void a(String message) {
		Log.d("WelvarenSDK", message);
	}

	public static void b(String message) {
		Log.e("WelvarenSDK", message);
	}
}
