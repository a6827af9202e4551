/*
 * Requests a password-recovery email off the main thread and reports the outcome as toasts.
 * doInBackground sends a GET with the email, an ajax flag and the SDK version, and returns the raw
 * response. onPostExecute first closes the manager's progress, then reads the code field of the
 * JSON response and picks a toast or showMailSent from it. The task reads the manager's progress
 * and submitType fields.
 */
package com.welvaren.sdk.base.login;

import android.os.AsyncTask;

import com.welvaren.net.DebugUtil;
import com.welvaren.net.WelvarenException;
import com.welvaren.net.WelvarenParameters;
import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.StepLog;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

class LoginManager$SendEmailTask extends AsyncTask<String, Void, String> {
    final LoginManager manager;
	

	LoginManager$SendEmailTask(LoginManager loginManager) {
		this.manager = loginManager;
	}

	/**
	 * Only emails[0] is sent. A 401 becomes LoginManager.sessionExpired so onPostExecute can report
	 * an expired session. Any other error returns null.
	 */
	protected String doInBackground(String[] emails) {
		WelvarenParameters parameters = new WelvarenParameters();
		parameters.add("email", emails[0]);
		parameters.add("is_ajax", "yes");
		parameters.add("sdkVersion", WelvarenSDK.SDK_VERSION);
		String url = com.welvaren.sdk.ServerUrls.api + "user/password/get_back_by_mail_result";
		String response = null;
		try {
			response = com.welvaren.sdk.NetUtil.request(LoginManager.context, url, "GET", parameters, null);
		} catch (WelvarenException e) {
			if (e.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED)
				response = LoginManager.sessionExpired;
		}
		return response;
	}

	protected void onPostExecute(String response) {
		DebugUtil.debug("ssjjSdkLog", "get payway result: " + response);
		// progress.close runs before every outcome, failures included.
		if (manager.progress != null)
			manager.progress.close();
		// Null and empty responses, such as after a non-401 exception, both show the load-failure
		// toast.
		if ((response == null) || ("".equals(response)))
			com.welvaren.sdk.base.g.Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("加載數據失敗"));
		else
			try {
				// The check uses equals, so a server body that matches sessionExpired is also
				// reported as an expired session.
				if (response.equals(LoginManager.sessionExpired)) {
					com.welvaren.sdk.base.g.Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("驗證過期，請重新登錄"));
				} else {
					JSONObject json = new JSONObject(response);
					// getString throws when code or result is missing; the catch shows the failure.
					String code = json.getString("code");
					if ("0".equals(code)) {
						StepLog.send(LoginManager.context,
								"pwd_05", "pwd_send_succeed", "");
						// When submitType is 9, showMailSent runs in place of the success toast.
						if (manager.submitType == 9)
							manager.showMailSent();
						else
							com.welvaren.sdk.base.g.Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("郵件發送成功"));
					} else {
						// For any code other than "0", the server's result text comes first, so
						// result "X" shows "X" followed by the failure message.
						String resultText = json.getString("result");
						com.welvaren.sdk.base.g.Prompt.toast(LoginManager.context, resultText + com.welvaren.sdk.Texts.get("郵件發送失敗"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				com.welvaren.sdk.base.g.Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("加載數據失敗"));
			}
	}
}
