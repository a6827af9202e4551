package com.welvaren.sdk.base.login;

import com.welvaren.sdk.base.g.d;

import org.json.JSONObject;

/**
 * Temp-user login listener. Both outcomes call x() and then clear an, so a later attempt starts
 * with an as null.
 */
class LoginManager$10
  implements TempUserManager$OnTempUserLoginListener
{
  final LoginManager loginManager;

  LoginManager$10(LoginManager manager)
  {
    this.loginManager = manager;
  }

  public void onLoginFail(String message, int code)
  {
    this.loginManager.x();
    this.loginManager.an = null;

    // When LoginManager.a is set, failures show through d.a and end in access$2400 with the code.
    // Otherwise the fixed messages below are shown through d.b.
    if (LoginManager.a)
    {
      if (com.welvaren.sdk.util.a_2.e(message))
        message = com.welvaren.sdk.a_2.b("遊客登入失败，请用註冊或者用正式帐号登錄！");

      d.a(LoginManager.E, message);

      // With no D, the method returns before access$2400 is called.
      if (LoginManager.D == null)
        return;

      if (LoginManager.D.isShowing())
      {
        if (this.loginManager.K != null)
        {
          this.loginManager.K.a(1);
          this.loginManager.K.a();
          this.loginManager.K.a(true);
        }

        LoginManager.access$2400(this.loginManager, code);
        return;
      }

      this.loginManager.r();
      this.loginManager.c();
      LoginManager.access$2400(this.loginManager, code);
      return;
    }
    
    this.loginManager.c();
    // Code 2003 always ends here. Codes 2004 and 2002 hand off to b(z.c) only when z exists and
    // z.a() holds.
    if (code == 2003) {
        message = com.welvaren.sdk.a_2.b("您已綁定Facebook帳號，請使用Facebook帳號登入！");
        d.b(LoginManager.E, message);
        return;
    }
    
    if ((code == 2004) || (code == 2002)) {
        if ((this.loginManager.z != null) && (this.loginManager.z.a())) {
          this.loginManager.b(this.loginManager.z.c);
          return;
        }
    }

    message = com.welvaren.sdk.a_2.b("遊客登入失敗，請使用Facebook帳號登入！");
    d.b(LoginManager.E, message);
  }

  public void onLoginSuccess(JSONObject result)
  {
    this.loginManager.x();
    LoginManager.access$2600(this.loginManager, 2, result, null);
    this.loginManager.an = null;
  }
}
