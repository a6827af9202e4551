package com.welvaren.sdk.base.login;

import org.json.JSONException;
import org.json.JSONObject;

class LoginManager$18 extends com.welvaren.xutils.d.a.d {
	final LoginManager manager;

	LoginManager$18(LoginManager loginManager) {
		this.manager = loginManager;
	}

	public void onSuccess(com.welvaren.xutils.d.i result) {
		String response = (String) result.a;
		try {
			JSONObject json = new JSONObject(response);
			// Only a JSON body holding code 1 calls J. A missing code, any other value, a
			// malformed body or a failed request all call c.
			if ((json.has("code")) && (1 == json.getInt("code"))) {
				this.manager.J();
			}else{
				this.manager.c();
			}
		} catch (JSONException e) {
			this.manager.c();
		}
		
	}

	public void onFailure(com.welvaren.xutils.c.b error, String msg) {
		this.manager.c();
	}
}
