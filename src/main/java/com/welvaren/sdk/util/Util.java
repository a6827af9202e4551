/*
 * isEmpty counts null and whitespace-only text as empty. isNotJson is true for null, invalid text
 * or a JSON array. log writes at debug level.
 */
package com.welvaren.sdk.util;

import android.util.Log;

import org.json.JSONObject;

public class Util {
	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	/** True when the answer is no JSON object. */
	public static boolean isNotJson(String response) {
		try {
			new JSONObject(response);
			return false;
		} catch (Exception e) {
			return true;
		}
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
}
