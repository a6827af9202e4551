/*
 * Parses a login answer body once. A missing code key also yields -1, and a missing content key
 * yields an empty string, as org.json's optString does.
 */
package com.welvaren.sdk.base.login;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's answer {"code":N,"content":X}; an answer that is no JSON counts as code -1. */
class LoginManager$DataRequest {
	int code = -1;
	String content;

	LoginManager$DataRequest(LoginManager manager, String response) {
		try {
			JSONObject json = new JSONObject(response);
			code = json.optInt("code", -1);
			content = json.optString("content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
