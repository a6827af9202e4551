package com.welvaren.sdk.base.login;

import android.os.AsyncTask;

import com.welvaren.net.DebugUtil;
import com.welvaren.net.WelvarenException;
import com.welvaren.net.WelvarenParameters;
import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.c_2;

import org.json.JSONException;
import org.json.JSONObject;

class LoginManager$SendEmailTask extends AsyncTask<String, Void, String> {
    final LoginManager manager;
	

	LoginManager$SendEmailTask(LoginManager loginManager) {
		this.manager = loginManager;
	}

	/**
	 * Only emails[0] is sent. A 401 becomes LoginManager.as so onPostExecute can report an expired
	 * session. Any other error returns null.
	 */
	protected String doInBackground(String[] emails) {
		WelvarenParameters parameters = new WelvarenParameters();
		parameters.add("email", emails[0]);
		parameters.add("is_ajax", "yes");
		parameters.add("sdkVersion", WelvarenSDK.SDK_VERSION);
		String url = com.welvaren.sdk.j.a + "user/password/get_back_by_mail_result";
		String response = null;
		try {
			response = com.welvaren.sdk.s.a(LoginManager.E, url, "GET", parameters, null);
		} catch (WelvarenException e) {
			if (e.getStatusCode() == 401)
				response = LoginManager.as;
		}
		return response;
	}

	protected void onPostExecute(String response) {
		DebugUtil.debug("ssjjSdkLog", "get payway result: " + response);
		// V.a runs before every outcome, failures included.
		if (manager.V != null)
			manager.V.a();
		// Null here covers any request failure other than 401.
		if ((response == null) || ("".equals(response)))
			com.welvaren.sdk.base.g.d.a(LoginManager.E, com.welvaren.sdk.a_2.b("加載數據失敗"));
		else
			try {
				if (response.equals(LoginManager.as)) {
					com.welvaren.sdk.base.g.d.a(LoginManager.E, com.welvaren.sdk.a_2.b("驗證過期，請重新登錄"));
				} else {
					JSONObject json = new JSONObject(response);
					// getString throws when code or result is missing; the catch shows the failure.
					String code = json.getString("code");
					if ("0".equals(code)) {
						c_2.a(LoginManager.E,
								"pwd_05", "pwd_send_succeed", "");
						// When aa is 9, D runs in place of the success toast.
						if (manager.aa == 9)
							manager.D();
						else
							com.welvaren.sdk.base.g.d.a(LoginManager.E, com.welvaren.sdk.a_2.b("郵件發送成功"));
					} else {
						String resultText = json.getString("result");
						com.welvaren.sdk.base.g.d.a(LoginManager.E, resultText + com.welvaren.sdk.a_2.b("郵件發送失敗"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				com.welvaren.sdk.base.g.d.a(LoginManager.E, com.welvaren.sdk.a_2.b("加載數據失敗"));
			}
	}
}
