/*
 * Receives the outcome of TempUserManager.login(), which guestLogin starts. Success hands the user
 * JSON to handleLogin as action 2, which saves the user and, after the limit check, ends in
 * finishLogin. Failure puts the player back on a sign-in page and explains why, with the behaviour
 * split by accountMode.
 */
package com.welvaren.sdk.base.login;

import com.welvaren.sdk.base.g.Prompt;

import org.json.JSONObject;

/**
 * Temp-user login listener. Both outcomes call hideProgress() and then clear tempUserManager, so a
 * later attempt starts with it null.
 */
class LoginManager$GuestLoginListener
  implements TempUserManager$OnTempUserLoginListener
{
  final LoginManager loginManager;

  LoginManager$GuestLoginListener(LoginManager manager)
  {
    this.loginManager = manager;
  }

  public void onLoginFail(String message, int code)
  {
    this.loginManager.hideProgress();
    this.loginManager.tempUserManager = null;

    // When LoginManager.accountMode is set, failures show through Prompt.toast and end in
    // logGuestFailure with the code. Otherwise the fixed messages below are shown through
    // Prompt.alert.
    if (LoginManager.accountMode)
    {
      // An empty server message is replaced by a fixed text, so the toast is never blank.
      if (com.welvaren.sdk.util.Util.isEmpty(message))
        message = com.welvaren.sdk.Texts.get("遊客登入失败，请用註冊或者用正式帐号登錄！");

      Prompt.toast(LoginManager.context, message);

      // With no dialog, the method returns before logGuestFailure is called.
      if (LoginManager.dialog == null)
        return;

      // While the dialog is up, the current account page is only reset to sign-in mode; a closed
      // dialog is reopened on a fresh first page.
      if (LoginManager.dialog.isShowing())
      {
        if (this.loginManager.accountPage != null)
        {
          this.loginManager.accountPage.setMode(1);
          this.loginManager.accountPage.clearInputs();
          this.loginManager.accountPage.showSignIns(true);
        }

        LoginManager.logGuestFailure(this.loginManager, code);
        return;
      }

      this.loginManager.showDialog();
      this.loginManager.showFirstPage();
      LoginManager.logGuestFailure(this.loginManager, code);
      return;
    }
    
    // Outside account mode, the first page is rebuilt before any alert, so the alert appears over
    // it.
    this.loginManager.showFirstPage();
    // Code 2003 always ends here. Codes 2004 and 2002 hand off to signInAgain(lastUser.provider) only when
    // lastUser exists and lastUser.isSocial() holds.
    if (code == 2003) {
        message = com.welvaren.sdk.Texts.get("您已綁定Facebook帳號，請使用Facebook帳號登入！");
        Prompt.alert(LoginManager.context, message);
        return;
    }
    
    if ((code == 2004) || (code == 2002)) {
        if ((this.loginManager.lastUser != null) && (this.loginManager.lastUser.isSocial())) {
          // signInAgain with a provider it does not know rebuilds the first page once more.
          this.loginManager.signInAgain(this.loginManager.lastUser.provider);
          return;
        }
    }

    // Every other code, and 2002 or 2004 without a social last user, ends with this fixed alert.
    message = com.welvaren.sdk.Texts.get("遊客登入失敗，請使用Facebook帳號登入！");
    Prompt.alert(LoginManager.context, message);
  }

  public void onLoginSuccess(JSONObject result)
  {
    this.loginManager.hideProgress();
    LoginManager.handleLogin(this.loginManager, 2, result, null);
    this.loginManager.tempUserManager = null;
  }
}
