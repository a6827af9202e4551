/*
 * Reacts to the register-and-bind page, which showRegisterBindPage opens from the bind prompt's
 * code 1000. A submit with type 12 opens the terms. Any other submit validates the form and hides
 * the keyboard. If the last signed-in user is a guest, it then sends a login tagged action 8 with
 * that guest as bind target, through sendLogin, which may first ask for a captcha.
 */
package com.welvaren.sdk.base.login;

import com.welvaren.sdk.ServerUrls;
import com.welvaren.sdk.base.g.Prompt;
import com.welvaren.sdk.base.ui.WebDialog;

/**
 * Handler for the register-and-bind page. It only ever sends action 8, after the same checks as the login
 * view: terms link, agreement, name, password and the isPasswordValid test.
 */
class LoginManager$RegisterBindPageHandler
  implements RegisterBindPageListener
{
  final LoginManager loginManager;

  LoginManager$RegisterBindPageHandler(LoginManager manager)
  {
    this.loginManager = manager;
  }

  public void onClickSubmit(RegisterBindPage bindView, int type, String name, String psw)
  {
    LoginManager$LoginTag tag = null;
    // The terms page opens before the agreement check, so it can be read before ticking.
    if (type == 12)
    {
      // Chinese-language devices get the agreement page under ServerUrls.web; other devices get
      // the fixed privacy page chosen by usePrivacyPage.
      String protocolUrl = ServerUrls.web + "user/aggreement";

      if (this.loginManager.usePrivacyPage())
      {
        protocolUrl = "https://privacy.publisher.example/";
      }
      new WebDialog(LoginManager.context, protocolUrl, null).open("PROTOCOL", com.welvaren.sdk.Texts.get("4399服務規章"));

      return;
    }

    if (!bindView.isAgreed())
    {
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請先閱讀會員規章和隱私協議，並將其選中"));
      return;
    }

    if (com.welvaren.sdk.util.Util.isEmpty(name))
    {
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請輸入用戶名或郵箱"));
      bindView.nameInput.field.requestFocus();
      return;
    }

    if (com.welvaren.sdk.util.Util.isEmpty(psw))
    {
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請輸入密碼"));
      bindView.passwordInput.field.requestFocus();
      return;
    }

    // isPasswordValid counts characters only: 5 fails, 6 to 32 pass, 33 fails.
    if (!LoginManager.isPasswordValid(this.loginManager, psw))
    {
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請輸入6-32位密碼"));
      bindView.passwordInput.field.requestFocus();
      return;
    }

    // hideKeyboard receives the password field only after validation has passed.
    LoginManager.hideKeyboard(this.loginManager, bindView.passwordInput.field);

    String message = null;
    LoginManager$LoginTag newTag = new LoginManager$LoginTag(this.loginManager);
    newTag.name = name;
    newTag.psw = psw;
    newTag.action = 8;
    message = com.welvaren.sdk.Texts.get("註冊並綁定中...");
    // Requires both bindInfo().isSignedIn() and bindInfo().isGuest(). Otherwise a toast is shown
    // and neither a progress message nor a request follows.
    if (!this.loginManager.bindInfo().isSignedIn())
    {
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請先登錄"));
      message = null;
    }else if (!this.loginManager.bindInfo().isGuest()) {
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("該賬號無需綁定"));
      message = null;
    } else {
      // For a guest last user named g1 with uid 55, the tag carries the new name and password,
      // action 8, game_user g1, need_bind 1 and game_bind_suid 55.
      newTag.game_user = this.loginManager.bindInfo().userName;
      newTag.need_bind = "1";
      newTag.game_bind_suid = this.loginManager.bindInfo().guestUid;
      tag = newTag;
    }

    if (message != null) {
      this.loginManager.showProgress(message);
    }

    if (tag != null)
      LoginManager.sendLogin(this.loginManager, tag);
  }

  public void onBackClick()
  {
	  // back() removes this page and reveals the one below, or rebuilds the first page when this
	  // was the only page.
	  this.loginManager.back();
  }
}
