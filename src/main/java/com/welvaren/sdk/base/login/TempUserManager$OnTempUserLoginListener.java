/*
 * Answer of TempUserManager's guest sign-in: the user JSON, or a message and code (-1 when the
 * request failed).
 */
package com.welvaren.sdk.base.login;

import org.json.JSONObject;

interface TempUserManager$OnTempUserLoginListener {
	void onLoginFail(String message, int code);

	void onLoginSuccess(JSONObject result);
}
