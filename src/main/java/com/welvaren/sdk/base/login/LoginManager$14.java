package com.welvaren.sdk.base.login;

import android.app.Activity;

import com.welvaren.sdk.WelvarenSDK;

class LoginManager$14
  implements bq
{
  final LoginManager loginManager;

  LoginManager$14(LoginManager manager)
  {
    this.loginManager = manager;
  }

  /**
   * Same Facebook flow as the ar view, but with g_3 set to 7.
   */
  public void onClickFBSubmit()
  {
    LoginManager.g_3 = 7;

    WelvarenSDK.getInstance().facebookLogout();

    WelvarenSDK.getInstance().facebookSignIn((Activity)LoginManager.E, LoginManager.g_3);
  }

  public void onClickContinue()
  {
    // Y.onCancel() runs before q(), and only when Y is set.
    if (this.loginManager.Y != null) {
      this.loginManager.Y.onCancel();
    }
    this.loginManager.q();
  }
}
