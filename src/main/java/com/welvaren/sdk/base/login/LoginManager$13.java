package com.welvaren.sdk.base.login;

import android.app.Activity;

import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.j;
import com.welvaren.sdk.s;
import com.welvaren.sdk.base.g.d;
import com.welvaren.sdk.base.ui.ad;

/**
 * Handler for the ar view. onClickSubmit only opens the terms page and needs no agreement.
 */
class LoginManager$13
  implements av
{
  final LoginManager loginManager;

  LoginManager$13(LoginManager manager)
  {
    this.loginManager = manager;
  }

  public void onClickFBSubmit(ar loginView)
  {
    if (!loginView.d())
    {
      String tip = com.welvaren.sdk.a_2.b("請先閱讀會員規章和隱私協議，並將其選中");
      d.a(LoginManager.E, tip);
      return;
    }

    // g_3 is set to 11 and passed to facebookSignIn. facebookLogout always runs first.
    LoginManager.g_3 = 11;
    WelvarenSDK.getInstance().facebookLogout();

    WelvarenSDK.getInstance().facebookSignIn((Activity)LoginManager.E, LoginManager.g_3);
  }

  public void onClickGuestSubmit(ar loginView)
  {
    if (!loginView.d())
    {
      String tip = com.welvaren.sdk.a_2.b("請先閱讀會員規章和隱私協議，並將其選中");
      d.a(LoginManager.E, tip);
      return;
    }

    // Guest login needs a network connection. r() runs only when D exists and is not showing, then
    // J() is called.
    if (!s.a(LoginManager.E, false))
    {
      d.a(LoginManager.E, com.welvaren.sdk.a_2.b("網絡異常，請檢查網絡連接!"));
      return;
    }

    if (!(this.loginManager.F == null)) {
      this.loginManager.F.setBackgroundDrawable(null);
    }

    if (LoginManager.D != null)
    {
      if (!LoginManager.D.isShowing())
      {
        this.loginManager.r();
      }
    }

    this.loginManager.J();
  }

  public void onClickSubmit(ar loginView)
  {
    String protocolUrl = j.b + "user/aggreement";

    if (this.loginManager.M())
    {
      protocolUrl = "https://privacy.publisher.example/";
    }
    ad protocolDialog = new ad(LoginManager.E, protocolUrl, null);
    protocolDialog.a("PROTOCOL", com.welvaren.sdk.a_2.b("4399服務規章"));
  }
}
