/*
 * Reacts to the short mode's first page, which showFirstPage builds when accountMode is off.
 * Facebook and guest sign-ins both require the agreement box, and guest sign-in also checks the
 * network before it starts. The terms button opens the agreement page or the privacy page,
 * depending on the device language.
 */
package com.welvaren.sdk.base.login;

import android.app.Activity;

import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.ServerUrls;
import com.welvaren.sdk.NetUtil;
import com.welvaren.sdk.base.g.Prompt;
import com.welvaren.sdk.base.ui.WebDialog;

/**
 * Handler for the short mode's first page. onClickSubmit only opens the terms page and needs no agreement.
 */
class LoginManager$ShortModePageHandler
  implements ShortModePageListener
{
  final LoginManager loginManager;

  LoginManager$ShortModePageHandler(LoginManager manager)
  {
    this.loginManager = manager;
  }

  public void onClickFBSubmit(ShortModePage loginView)
  {
    if (!loginView.isAgreed())
    {
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請先閱讀會員規章和隱私協議，並將其選中"));
      return;
    }

    // facebookPurpose is set to 11 and passed to facebookSignIn. facebookLogout always runs first.
    LoginManager.facebookPurpose = 11;
    WelvarenSDK.getInstance().facebookLogout();

    WelvarenSDK.getInstance().facebookSignIn((Activity)LoginManager.context, LoginManager.facebookPurpose);
  }

  public void onClickGuestSubmit(ShortModePage loginView)
  {
    if (!loginView.isAgreed())
    {
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請先閱讀會員規章和隱私協議，並將其選中"));
      return;
    }

    // Guest login needs a network connection. showDialog() runs only when dialog exists and is not
    // showing, then guestLogin() is called.
    if (!NetUtil.isConnected(LoginManager.context, false))
    {
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("網絡異常，請檢查網絡連接!"));
      return;
    }

    if (!(this.loginManager.pages == null)) {
      // The pages frame loses its background before the guest progress is shown.
      this.loginManager.pages.setBackgroundDrawable(null);
    }

    if (LoginManager.dialog != null)
    {
      if (!LoginManager.dialog.isShowing())
      {
        this.loginManager.showDialog();
      }
    }

    // guestLogin shows a progress, sets running to 3 so that Back takes its cancel path, and
    // starts TempUserManager, whose answer comes to LoginManager$GuestLoginListener.
    this.loginManager.guestLogin();
  }

  public void onClickSubmit(ShortModePage loginView)
  {
    // Chinese-language devices get the agreement path under ServerUrls.web; other devices get the
    // fixed privacy page.
    String protocolUrl = ServerUrls.web + "user/aggreement";

    if (this.loginManager.usePrivacyPage())
    {
      protocolUrl = "https://privacy.publisher.example/";
    }
    new WebDialog(LoginManager.context, protocolUrl, null).open("PROTOCOL", com.welvaren.sdk.Texts.get("4399服務規章"));
  }
}
