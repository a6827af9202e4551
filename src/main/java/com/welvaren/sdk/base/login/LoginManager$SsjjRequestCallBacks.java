package com.welvaren.sdk.base.login;

import com.welvaren.net.WelvarenException;
import com.welvaren.sdk.c_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries the request's LoginManager$LoginTag as its user tag. Every non-cancelled success or
 * failure ends by calling x.
 */
class LoginManager$SsjjRequestCallBacks extends h {
	final LoginManager manager;

	LoginManager$SsjjRequestCallBacks(LoginManager loginManager, LoginManager$LoginTag loginTag) {
		this.manager = loginManager;
		setUserTag(loginTag);
	}

	public void onSuccess(com.welvaren.xutils.d.i result) {
		log("", result);
		if (!hasCancel()) {
			LoginManager$LoginTag loginTag = (LoginManager$LoginTag) getUserTag();
			String response = (String) result.a;
			System.out.println("request success: \n" + getRequestUrl() + "\n" + response);
			if (com.welvaren.sdk.util.a_2.g(response)) {
                com.welvaren.sdk.base.g.d.a(LoginManager.E, com.welvaren.sdk.a_2.b("獲取數據錯誤，請檢查網絡！\n"));
                this.manager.x();
			}else{
				LoginManager$DataRequest dataRequest = new LoginManager$DataRequest(this.manager, response);
                int code = dataRequest.code;
                String content = dataRequest.content;
                switch (code)
                {
                // -1 increments the static counter A and passes it on before showing the error, so
                // the count keeps growing across requests.
                case -1:
                  LoginManager.A += 1;
                  com.welvaren.sdk.base.login.changeregion.a_2.a(LoginManager.E, LoginManager.A);
                  // The fixed failure text replaces content when a_2.e(content) is true.
                  LoginManager.access$4400(this.manager, com.welvaren.sdk.util.a_2.e(content) ? com.welvaren.sdk.a_2.b("操作失败！") : content);
                  break;
                case 0:
                  try
                  {
                    // On code 0, a malformed body only prints a trace, and no callback is made.
                    JSONObject json = new JSONObject(content);
                    LoginManager.access$2600(this.manager, loginTag.action, json, null);
                  }
                  catch (JSONException e)
                  {
                    e.printStackTrace();
                  }
                  break;
                // 1001 clears the h field of K.c and calls K.i() before showing the options
                // prompt.
                case 1001:
                  LoginManager.access$3900(this.manager, loginTag.name);
                  if (this.manager.K != null)
                  {
                    this.manager.K.c.h.setText("");
                    this.manager.K.i();
                  }
                  c_2.a(LoginManager.E, "login_03", "login_check_psw_failed", "");
                  LoginManager.access$4200(this.manager, com.welvaren.sdk.a_2.b("您可以："));
                  break;
                case 1100:
                  com.welvaren.sdk.base.g.d.b(LoginManager.E, com.welvaren.sdk.a_2.b("您的社交賬號已經登錄過遊戲，不能用於綁定遊客賬號"));
                  break;
                default:
                  LoginManager.access$4400(this.manager, com.welvaren.sdk.util.a_2.e(content) ? com.welvaren.sdk.a_2.b("操作失败！") : content);
                  break;
                }
			  this.manager.x();	
            }
		}
	}

	public void onFailure(com.welvaren.xutils.c.b error, String msg) {
		log("", error, msg);
		if (!hasCancel()) {
			this.manager.x();
			// The error is shown only when s.d passes, but X always receives the exception.
			if (com.welvaren.sdk.s.d(LoginManager.E))
				LoginManager.access$4400(this.manager,
				 "request fail: "+msg);
			this.manager.x();
			if (this.manager.X != null)
				this.manager.X.onWelvarenException(new WelvarenException(msg));
		}
	}
}
