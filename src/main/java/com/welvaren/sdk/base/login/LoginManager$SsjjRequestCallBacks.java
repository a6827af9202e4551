package com.welvaren.sdk.base.login;

import com.welvaren.net.WelvarenException;
import com.welvaren.sdk.StepLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries the request's LoginManager$LoginTag as its user tag. Every non-cancelled success or
 * failure ends by calling hideProgress.
 */
class LoginManager$SsjjRequestCallBacks extends LoginCallback {
	final LoginManager manager;

	LoginManager$SsjjRequestCallBacks(LoginManager loginManager, LoginManager$LoginTag loginTag) {
		this.manager = loginManager;
		setUserTag(loginTag);
	}

	public void onSuccess(com.welvaren.xutils.d.ResponseInfo result) {
		log("", result);
		if (!hasCancel()) {
			LoginManager$LoginTag loginTag = (LoginManager$LoginTag) getUserTag();
			String response = (String) result.result;
			System.out.println("request success: \n" + getRequestUrl() + "\n" + response);
			if (com.welvaren.sdk.util.Util.isNotJson(response)) {
                com.welvaren.sdk.base.g.Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("獲取數據錯誤，請檢查網絡！\n"));
                this.manager.hideProgress();
			}else{
				LoginManager$DataRequest dataRequest = new LoginManager$DataRequest(this.manager, response);
                int code = dataRequest.code;
                String content = dataRequest.content;
                switch (code)
                {
                // -1 increments the static counter serverErrors and passes it on before showing the error, so
                // the count keeps growing across requests.
                case -1:
                  LoginManager.serverErrors += 1;
                  com.welvaren.sdk.base.login.changeregion.RegionTip.suggest(LoginManager.context, LoginManager.serverErrors);
                  // The fixed failure text replaces content when Util.isEmpty(content) is true.
                  LoginManager.showError(this.manager, com.welvaren.sdk.util.Util.isEmpty(content) ? com.welvaren.sdk.Texts.get("操作失败！") : content);
                  break;
                case 0:
                  try
                  {
                    // On code 0, a malformed body only prints a trace, and no callback is made.
                    JSONObject json = new JSONObject(content);
                    LoginManager.handleLogin(this.manager, loginTag.action, json, null);
                  }
                  catch (JSONException e)
                  {
                    e.printStackTrace();
                  }
                  break;
                // 1001 clears the password field of accountPage and calls accountPage.askPassword()
                // before showing the options prompt.
                case 1001:
                  LoginManager.countWrongPassword(this.manager, loginTag.name);
                  if (this.manager.accountPage != null)
                  {
                    this.manager.accountPage.passwordInput.field.setText("");
                    this.manager.accountPage.askPassword();
                  }
                  StepLog.send(LoginManager.context, "login_03", "login_check_psw_failed", "");
                  LoginManager.showYouCanDialog(this.manager, com.welvaren.sdk.Texts.get("您可以："));
                  break;
                case 1100:
                  com.welvaren.sdk.base.g.Prompt.alert(LoginManager.context, com.welvaren.sdk.Texts.get("您的社交賬號已經登錄過遊戲，不能用於綁定遊客賬號"));
                  break;
                default:
                  LoginManager.showError(this.manager, com.welvaren.sdk.util.Util.isEmpty(content) ? com.welvaren.sdk.Texts.get("操作失败！") : content);
                  break;
                }
			  this.manager.hideProgress();	
            }
		}
	}

	public void onFailure(com.welvaren.xutils.c.HttpException error, String msg) {
		log("", error, msg);
		if (!hasCancel()) {
			this.manager.hideProgress();
			// The error is shown only when NetUtil.isDebug passes, but gameListener always receives the exception.
			if (com.welvaren.sdk.NetUtil.isDebug(LoginManager.context))
				LoginManager.showError(this.manager,
				 "request fail: "+msg);
			this.manager.hideProgress();
			if (this.manager.gameListener != null)
				this.manager.gameListener.onWelvarenException(new WelvarenException(msg));
		}
	}
}
