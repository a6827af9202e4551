package com.welvaren.sdk.base.login;

import com.welvaren.sdk.j;
import com.welvaren.sdk.base.g.d;
import com.welvaren.sdk.base.ui.ad;

/**
 * Handler for the t bind view. It only ever sends action 8, after the same checks as the login
 * view: terms link, agreement, name, password and the access$3500 test.
 */
class LoginManager$12
  implements x
{
  final LoginManager loginManager;

  LoginManager$12(LoginManager manager)
  {
    this.loginManager = manager;
  }

  public void onClickSubmit(t bindView, int type, String name, String psw)
  {
    LoginManager$LoginTag tag = null;
    // The terms page opens before the agreement check, so it can be read before ticking.
    if (type == 12)
    {
      String protocolUrl = j.b + "user/aggreement";

      if (this.loginManager.M())
      {
        protocolUrl = "https://privacy.publisher.example/";
      }
      ad protocolDialog = new ad(LoginManager.E, protocolUrl, null);
      protocolDialog.a("PROTOCOL", com.welvaren.sdk.a_2.b("4399服務規章"));

      return;
    }

    if (!bindView.a())
    {
      String tip = com.welvaren.sdk.a_2.b("請先閱讀會員規章和隱私協議，並將其選中");
      d.a(LoginManager.E, tip);
      return;
    }

    if (com.welvaren.sdk.util.a_2.e(name))
    {
      d.a(LoginManager.E, com.welvaren.sdk.a_2.b("請輸入用戶名或郵箱"));
      bindView.a.h.requestFocus();
      return;
    }

    if (com.welvaren.sdk.util.a_2.e(psw))
    {
      d.a(LoginManager.E, com.welvaren.sdk.a_2.b("請輸入密碼"));
      bindView.b_4.h.requestFocus();
      return;
    }

    if (!LoginManager.access$3500(this.loginManager, psw))
    {
      d.a(LoginManager.E, com.welvaren.sdk.a_2.b("請輸入6-32位密碼"));
      bindView.b_4.h.requestFocus();
      return;
    }

    // access$2800 receives the password field only after validation has passed.
    LoginManager.access$2800(this.loginManager, bindView.b_4.h);

    String message = null;
    LoginManager$LoginTag newTag = new LoginManager$LoginTag(this.loginManager);
    newTag.name = name;
    newTag.psw = psw;
    newTag.action = 8;
    message = com.welvaren.sdk.a_2.b("註冊並綁定中...");
    // Requires both b().b() and b().a(). Otherwise a toast is shown and neither a progress message
    // nor a request follows.
    if (!this.loginManager.b().b())
    {
      d.a(LoginManager.E, com.welvaren.sdk.a_2.b("請先登錄"));
      message = null;
    }else if (!this.loginManager.b().a()) {
      d.a(LoginManager.E, com.welvaren.sdk.a_2.b("該賬號無需綁定"));
      message = null;
    } else {
      newTag.game_user = this.loginManager.b().b;
      newTag.need_bind = "1";
      newTag.game_bind_suid = this.loginManager.b().a;
      tag = newTag;
    }

    if (message != null) {
      this.loginManager.a(message);
    }

    if (tag != null)
      LoginManager.access$3100(this.loginManager, tag);
  }

  public void onBackClick()
  {
	  this.loginManager.A();
  }
}
