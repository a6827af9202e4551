package com.welvaren.sdk.base.login;

import android.app.Activity;

import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.base.e.a.r;
import com.vk.sdk.VKSdk;

class LoginManager$15
  implements bk
{
  final LoginManager loginManager;

  LoginManager$15(LoginManager manager)
  {
    this.loginManager = manager;
  }

  /**
   * Action codes: 1000 calls F(). 1005 calls q() and then cancels Y. 1001, 1002 and 1003 log out
   * of Facebook, Google or VK and sign in with request value 7. 8 calls H(). 1008 uses the Apple
   * button's call with 7. 1004 signs out of Google and Facebook and then calls c(). Unknown codes
   * do nothing.
   */
  public void doSubmit(int action)
  {
    if (action == 1000)
    {
      this.loginManager.F();
    } else if (action == 1005)
    {
      // Here q() runs before Y.onCancel(), the reverse of the order in onClickContinue.
      this.loginManager.q();
      if (this.loginManager.Y != null) {
        this.loginManager.Y.onCancel();
      }
    }
    else if (action == 1001)
    {
      LoginManager.g_3 = 7;
      WelvarenSDK.getInstance().facebookLogout();
      WelvarenSDK.getInstance().facebookSignIn((Activity)LoginManager.E, LoginManager.g_3);
    }
    else if (action == 1002)
    {
      LoginManager.f_3 = 7;
      WelvarenSDK.getInstance().googleSignOut((Activity)LoginManager.E);
      WelvarenSDK.getInstance().googleSignInAccount((Activity)LoginManager.E);
    }
    else if (action == 1003)
    {
        p.a = 7;
        VKSdk.logout();
        p.a().a((Activity)LoginManager.E);
    }else if (action == 8)
    {
    	this.loginManager.H();
    }else if (action == 1008)
    {
      LoginManager.access$2700(this.loginManager, LoginManager.E, 7);
    }else if (action == 1004)
    {
      WelvarenSDK.getInstance().googleSignOut((Activity)LoginManager.E);
      WelvarenSDK.getInstance().facebookLogout();
      this.loginManager.c();
    }else if (action == 1006)
    {
      r.a().a(LoginManager.E);
    }
  }
}
