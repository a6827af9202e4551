/*
 * Answers the bind prompt that finishLogin shows outside account mode. One button binds the guest
 * to a Facebook account; the other lets the game continue with the guest as it is.
 */
package com.welvaren.sdk.base.login;

import android.app.Activity;

import com.welvaren.sdk.WelvarenSDK;

class LoginManager$ShortBindPromptHandler
  implements ShortBindPromptListener
{
  final LoginManager loginManager;

  LoginManager$ShortBindPromptHandler(LoginManager manager)
  {
    this.loginManager = manager;
  }

  /**
   * Same Facebook flow as the short mode's first page, but with facebookPurpose set to 7.
   */
  public void onClickFBSubmit()
  {
    LoginManager.facebookPurpose = 7;

    WelvarenSDK.getInstance().facebookLogout();

    WelvarenSDK.getInstance().facebookSignIn((Activity)LoginManager.context, LoginManager.facebookPurpose);
  }

  public void onClickContinue()
  {
    // pendingGuest.onCancel() runs before dismissDialog(), and only when pendingGuest is set.
    if (this.loginManager.pendingGuest != null) {
      // onCancel hands the held guest Bundle to the game's onComplete.
      this.loginManager.pendingGuest.onCancel();
    }
    this.loginManager.dismissDialog();
  }
}
