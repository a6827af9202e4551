/*
 * Answers the bind prompt that finishLogin shows in account mode after a guest signs in. Each
 * action code does one of four things: opens another page, hands the held guest result to the
 * game, opens the support page (code 1006), or starts a provider sign-in with purpose 7. Purpose 7
 * is the value that appleLogin reads as a request to bind the guest. The provider's answer then
 * comes back through LoginManager's sign-in steps.
 */
package com.welvaren.sdk.base.login;

import android.app.Activity;

import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.base.e.a.SupportPage;
import com.vk.sdk.VKSdk;

class LoginManager$BindPromptHandler
  implements BindPromptListener
{
  final LoginManager loginManager;

  LoginManager$BindPromptHandler(LoginManager manager)
  {
    this.loginManager = manager;
  }

  /**
   * Action codes: 1000 calls showRegisterBindPage(). 1005 calls dismissDialog() and then cancels
   * pendingGuest. 1001, 1002 and 1003 log out
   * of Facebook, Google or VK and sign in with request value 7. 8 calls showRegisterBind(). 1008 uses the Apple
   * button's call with 7. 1004 signs out of Google and Facebook and then calls showFirstPage(). Unknown codes
   * do nothing.
   */
  public void doSubmit(int action)
  {
    if (action == 1000)
    {
      this.loginManager.showRegisterBindPage();
    } else if (action == 1005)
    {
      // Here dismissDialog() runs before pendingGuest.onCancel(), the reverse of the order in onClickContinue.
      this.loginManager.dismissDialog();
      if (this.loginManager.pendingGuest != null) {
        this.loginManager.pendingGuest.onCancel();
      }
    }
    else if (action == 1001)
    {
      LoginManager.facebookPurpose = 7;
      // facebookPurpose is set before facebookSignIn, which takes it as an argument; the Google
      // and VK flows below take no purpose argument and keep theirs in googlePurpose and
      // VKLogin.purpose.
      WelvarenSDK.getInstance().facebookLogout();
      WelvarenSDK.getInstance().facebookSignIn((Activity)LoginManager.context, LoginManager.facebookPurpose);
    }
    else if (action == 1002)
    {
      LoginManager.googlePurpose = 7;
      WelvarenSDK.getInstance().googleSignOut((Activity)LoginManager.context);
      WelvarenSDK.getInstance().googleSignInAccount((Activity)LoginManager.context);
    }
    else if (action == 1003)
    {
        VKLogin.purpose = 7;
        VKSdk.logout();
        VKLogin.getInstance().login((Activity)LoginManager.context);
    }else if (action == 8)
    {
    	this.loginManager.showRegisterBind();
    }else if (action == 1008)
    {
      LoginManager.appleSignIn(this.loginManager, LoginManager.context, 7);
    }else if (action == 1004)
    {
      WelvarenSDK.getInstance().googleSignOut((Activity)LoginManager.context);
      WelvarenSDK.getInstance().facebookLogout();
      this.loginManager.showFirstPage();
    }else if (action == 1006)
    {
      SupportPage.getInstance().open(LoginManager.context);
    }
  }
}
