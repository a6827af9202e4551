/*
 * Answers the guest_check request that open() sends with this device's guest id when no user is
 * saved. Depending on the answer, it either starts guest login at once or shows the first page for
 * the player to choose.
 */
package com.welvaren.sdk.base.login;

import org.json.JSONException;
import org.json.JSONObject;

class LoginManager$GuestCheckCallback extends com.welvaren.xutils.d.a.RequestCallBack {
	final LoginManager manager;

	LoginManager$GuestCheckCallback(LoginManager loginManager) {
		this.manager = loginManager;
	}

	public void onSuccess(com.welvaren.xutils.d.ResponseInfo result) {
		String response = (String) result.result;
		try {
			JSONObject json = new JSONObject(response);
			// Only a JSON body holding code 1 calls guestLogin. A missing code, any other value, a
			// malformed body or a failed request all call showFirstPage.
			if ((json.has("code")) && (1 == json.getInt("code"))) {
				// guestLogin shows its own progress and sets running to 3.
				this.manager.guestLogin();
			}else{
				this.manager.showFirstPage();
			}
		} catch (JSONException e) {
			this.manager.showFirstPage();
		}
		
	}

	public void onFailure(com.welvaren.xutils.c.HttpException error, String msg) {
		this.manager.showFirstPage();
	}
}
