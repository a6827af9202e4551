/*
 * Turns AccountPage events into LoginManager actions. onClickSubmit checks the agreement, name and
 * password in a fixed order, then either builds a LoginManager$LoginTag with an action and hands
 * it to sendLogin, or sends a password mail. The provider buttons start Facebook, Google, VK or
 * Apple sign-in. Many handlers read or write LoginManager's static state, such as context, mode,
 * mail and googlePurpose, so LoginManager.context must be set before any of them runs. Gestures on
 * the title, icons and guest button drive two counters that unlock hidden actions.
 */
package com.welvaren.sdk.base.login;

import android.app.Activity;

import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.StepLog;
import com.welvaren.sdk.ServerUrls;
import com.welvaren.sdk.base.b.User;
import com.welvaren.sdk.base.g.Config;
import com.welvaren.sdk.base.g.Prompt;
import com.welvaren.sdk.base.ui.WebDialog;
import com.vk.sdk.VKSdk;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for the account page. The two counters record tap and long-press sequences, read and
 * reset by the gesture handlers at the end.
 */
class LoginManager$AccountPageHandler
  implements AccountPageListener
{
  final LoginManager loginManager;
  /**
   * Counts taps on the login title; a tap on the register title or a long press on the password
   * icon resets it.
   */
  int clickTitleCnt;
  /**
   * Counts long presses on the guest button; only a long press on the password icon resets it.
   */
  int longClickTempCnt;

  LoginManager$AccountPageHandler(LoginManager manager)
  {
    this.loginManager = manager;

    this.longClickTempCnt = 0;

    this.clickTitleCnt = 0;
  }

  public ArrayList onGetUserList(AccountPage loginView)
  {
    // Supplies the saved-user list from which AccountPage builds its rows.
    return this.loginManager.getUserList();
  }

  public void onClickTemp(AccountPage loginView)
  {
    // Guest login needs the agreement ticked, like every other sign-in.
    if (!loginView.isAgreed())
    {
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請先閱讀會員規章和隱私協議，並將其選中"));
      return;
    }

    this.loginManager.guestLogin();
  }

  /**
   * Nothing to do here: AccountPage fills the name box and submits type 3 itself right after this
   * call.
   */
  public void onClickUser(AccountPage loginView, User user)
  {
  }

  public void onDeleteUser(AccountPage loginView, User user)
  {
    this.loginManager.userListChanged = false;
    if (user != null)
    {
      LoginManager.savedUsers.delete(user);
      // The "" + user.name concatenation turns a null user.name into the text "null", so the comparison
      // cannot throw on it.
      User lastUser = LoginManager.savedUsers.get(SavedUsers.lastUserKey);
      // Also forget the deleted account if it is the remembered one
      if ((lastUser != null) && ("" + user.name).equalsIgnoreCase(lastUser.name))
      {
        // Putting null under lastUserKey is how the remembered account is forgotten.
        LoginManager.savedUsers.put((User) null, SavedUsers.lastUserKey);
      }
    }
  }

  /**
   * Checks run in a fixed order. Type 12 opens the terms before the agreement check, so they can
   * be read before ticking. Type 10 needs no name. Type 3 needs only a name. All other types need
   * a password that passes isPasswordValid.
   */
  public void onClickSubmit(AccountPage loginView, int type, String name, String psw)
  {
    // tag stays null on every path that sends no login request.
    LoginManager$LoginTag tag = null;
    // submitType is set before any validation, so it changes even when the method returns early.
    this.loginManager.submitType = type;

    if (type == 12)
    {
      // The default terms page comes from the web base URL.
      String protocolUrl = ServerUrls.web + "user/aggreement";

      // When usePrivacyPage() holds, the fixed privacy page replaces the server agreement path.
      if (this.loginManager.usePrivacyPage())
      {
    	  protocolUrl = "https://privacy.publisher.example/";
      }

      new WebDialog(LoginManager.context, protocolUrl, null).open("PROTOCOL", com.welvaren.sdk.Texts.get("4399服務規章"));
      return;
    }

    if (!loginView.isAgreed())
    {
      // Every type except 12 stops here when the agreement is unticked, including picks from the
      // saved-user list.
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請先閱讀會員規章和隱私協議，並將其選中"));
      return;
    }

    if (type == 9)
    {
      // Type 9 is forgot password; the step is logged before the name is checked, so an empty name
      // still logs it.
      StepLog.send(LoginManager.context, "pwd_03", "pwd_send_btn_clicked", "");
      if (com.welvaren.sdk.util.Util.isEmpty(name))
      {
        Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請輸入4399手遊會員賬號"));
        loginView.nameInput.field.requestFocus();
        return;
      }

      // Progress is shown before the mail task starts, and the task is given the typed name.
      this.loginManager.showProgress(com.welvaren.sdk.Texts.get("正在發送信件"));
      new LoginManager$SendEmailTask(this.loginManager).execute(new String[] { name });
      return;
    }

    if (type == 10)
    {
      // Type 10 shows progress and logs before sending, and it still needs the agreement ticked
      // because that check came first.
      this.loginManager.showProgress(com.welvaren.sdk.Texts.get("正在重發信件"));
      StepLog.send(LoginManager.context, "pwd_09", "pwd_hint_resend_btn_clicked", "");

      // The resend goes to the stored mail, not the name box, so it works while the box is empty.
      new LoginManager$SendEmailTask(this.loginManager).execute(new String[] { LoginManager.mail });
      return;
    }

    // This name check also guards type 3, which is reached by picking a saved user.
    if (com.welvaren.sdk.util.Util.isEmpty(name))
    {
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請輸入用戶名或郵箱"));
      loginView.nameInput.field.requestFocus();
      return;
    }
    
    if (type == 3)
    {
      // Type 3 uses a saved account from the list. An unknown name clears both input fields.
      User user = SavedUsers.find(LoginManager.savedUserList, name);
      if (user == null)
      {
        Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請重新登入"));
        loginView.nameInput.field.setText("");
        loginView.passwordInput.field.setText("");
        return;
      }
      // The saved account signs in without the typed password, which is empty on this path.
      LoginManager.autoLogin(this.loginManager, user, false);
      return;
    }

    if (com.welvaren.sdk.util.Util.isEmpty(psw))
    {
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請輸入密碼"));
      loginView.passwordInput.field.requestFocus();
      return;
    }
    
    if (!LoginManager.isPasswordValid(this.loginManager, psw))
    {
      // LoginManager.mode, which setMode keeps equal to the page's mode, picks the register or the
      // login step id.
      if (LoginManager.mode == 4)
        StepLog.send(LoginManager.context, "reg_30", "reg_name_check_psw_failed", "");
      else {
        StepLog.send(LoginManager.context, "login_03", "login_check_psw_failed", "");
      }

      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請輸入6-32位密碼"));
      loginView.passwordInput.field.requestFocus();
      return;
    }

    // hideKeyboard is only reached after the password has passed every check.
    LoginManager.hideKeyboard(this.loginManager, loginView.passwordInput.field);
    
    String message = null;
    // The tag carries the typed name and password for every action below.
    LoginManager$LoginTag newTag = new LoginManager$LoginTag(this.loginManager);
    newTag.name = name;
    newTag.psw = psw;

    // Type 4 registers, types 7 and 8 log in or register with a bind, and every other type logs in
    // as action 1.
    if (type == 4)
    {
      // Registration logs its submit step before the request is sent.
      StepLog.send(LoginManager.context, "reg_33", "reg_name_click_submit", "");
      message = com.welvaren.sdk.Texts.get("註冊中...");
      newTag.action = 4;
      tag = newTag;
    }
    else if ((type == 7) || (type == 8))
    {
      // action equals the type: 7 for login and bind, 8 for register and bind.
      newTag.action = (type == 7 ? 7 : 8);
      if (type == 7)
        message = com.welvaren.sdk.Texts.get("登錄並綁定中...");
      else {
        message = com.welvaren.sdk.Texts.get("註冊並綁定中...");
      }
        
      // Binding needs both bindInfo().isSignedIn() and bindInfo().isGuest(). If either fails, a
      // toast is shown and message and tag stay null.
      if (!this.loginManager.bindInfo().isSignedIn()) {
        Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請先登錄"));
        message = null;
      }else if (!this.loginManager.bindInfo().isGuest()) {
        Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("該賬號無需綁定"));
        message = null;
      } else {
        // The bind request names the signed-in guest account and its uid, with need_bind set to
        // "1".
        newTag.game_user = this.loginManager.bindInfo().userName;
        newTag.need_bind = "1";
        newTag.game_bind_suid = this.loginManager.bindInfo().guestUid;
        tag = newTag;
      }
    }else {
    	// Example: type 1 from mode 1, with a name and a valid password, lands here as action 1.
    	newTag.action = 1;
    	message = com.welvaren.sdk.Texts.get("登入中...");
        tag = newTag;
    }

    // message is non-null exactly when tag is, so the progress text never appears without a
    // request being sent.
    if (message != null) {
      this.loginManager.showProgress(message);
    }
    if (tag != null) {
      // The request is sent after the progress box is shown.
      LoginManager.sendLogin(this.loginManager, tag);
    }
  }

  public void onClickReg(AccountPage loginView)
  {
    // getMode() selects the page: 8 calls showLoginBind(), 7 calls back(), and any other value
    // calls showRegister().
    if (loginView.getMode() == 8)
    {
      this.loginManager.showLoginBind();
      return;
    }
    
    if (loginView.getMode() == 7)
    {
      this.loginManager.back();
      return;
    }
    
    this.loginManager.showRegister();
  }

  public void onEnterMailBox(AccountPage loginView, String email, int type) {
    StepLog.send(LoginManager.context, "pwd_08", "pwd_hint_login_email_btn_clicked", "");

    Config config = new Config(LoginManager.context);
    // The config holds a JSON object that maps mail domains to mailbox URLs.
    String mailUrls = config.get(LoginManager.context, LoginManager.mailUrlsKey);
    String mailUrl = "http://www.126.com/";

    try
    {
      JSONObject mailUrlJson = new JSONObject(mailUrls);
      String domain;
      // "".equals(email) is false for null, so the null test still runs before split is called.
      if ((!"".equals(email)) && (email != null))
      {
        domain = email.split("@")[1];
      }
      else
      {
        domain = "";
      }

      // If the JSON cannot be parsed, the catch keeps the 126 address chosen above.
      if (mailUrlJson.has(domain))
      {
        mailUrl = mailUrlJson.getString(domain);
      }
      else
      {
        // Unknown mail domain: use the first default entry as a template
        String defaultUrls = config.get(LoginManager.context, LoginManager.mailDefaultKey);
        JSONObject defaultUrlJson = new JSONObject(defaultUrls);
        if (defaultUrlJson != null)
        {
          mailUrl = defaultUrlJson.getString((String) defaultUrlJson.keys().next());
          // The first default entry is a template in which ${query_word} is replaced by the
          // domain.
          mailUrl = mailUrl.replace("${query_word}", domain);
        }
        else
        {
          mailUrl = "http://www.126.com/";
        }
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    
    System.out.println("mailurl: " + mailUrl);
    
    // Whatever URL results opens in a WebDialog whose outcome goes to LoginManager's dialog
    // listener.
    new WebDialog(LoginManager.context, mailUrl, new LoginManager$LoginWelvarenDialogListenerImpl(this.loginManager))
        .open("", com.welvaren.sdk.Texts.get("信箱登錄"));
  }

  public void onClickFBSubmit(AccountPage loginView, int type)
  {
    // Facebook sign-in is left to LoginManager.facebookLogin, which is given the page.
    LoginManager.facebookLogin(this.loginManager, loginView);
  }

  public void onClickGSubmit(AccountPage loginView, int type)
  {
    // pendingGuest is cleared when isBindPending() is false, even if the agreement check below
    // stops the sign-in.
    if(!this.loginManager.isBindPending()){
      this.loginManager.pendingGuest = null;
    }
    
    if(!loginView.isAgreed()){
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請先閱讀會員規章和隱私協議，並將其選中"));
    }else{
      // googlePurpose is set to 15 before the Google sign-in starts.
      LoginManager.googlePurpose = 15;
      // With googlePurpose at 15, the onComplete in WelvarenSDK.googleSignInAccount passes false
      // for its googlePurpose == 7 test.
      WelvarenSDK.getInstance().googleSignInAccount((Activity)LoginManager.context);
    }
  }

  public void onClickVKSubmit(AccountPage loginView, int type)
  {
    if(!this.loginManager.isBindPending()){
      this.loginManager.pendingGuest = null;
    }
    
    if(!loginView.isAgreed()){
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("請先閱讀會員規章和隱私協議，並將其選中"));
    }else{
      // VKLogin.purpose is set to 14, and VK is logged out before a new VK login starts.
      VKLogin.purpose = 14;
      VKSdk.logout();
      // VK answers through the Activity's result, which MainActivity forwards via
      // WelvarenSDK.onActivityResult to VKLogin.
      VKLogin.getInstance().login((Activity)LoginManager.context);
    }
  }
  
  public void onClickAppleSubmit(AccountPage loginView, int type)
  {
    // Unlike the Google and VK buttons, this path leaves pendingGuest untouched. It passes 17 to appleSignIn.
    if(!loginView.isAgreed()){
      Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("请先阅读会员规章和隐私协议，并将其选中"));
    }else{
      LoginManager.appleSignIn(this.loginManager, LoginManager.context, 17);
    }
  }

  public void onClickTitleReg()
  {
    // Tapping the register title restarts the login-title tap count.
    this.clickTitleCnt = 0;
  }

  public void onClickTitleLogin()
  {
    // Every fifth tap on the login title triggers toggleDebug()
    this.clickTitleCnt += 1;
    // Counts 5, 10, 15 and so on each trigger toggleDebug().
    if(this.clickTitleCnt % 5 == 0){
      this.loginManager.toggleDebug();
    }
  }

  public void onLongClickTemp()
  {
    // Example: two long presses on the guest button, then a long press on the name icon, forget
    // the stored guest.
    this.longClickTempCnt += 1;
  }

  public void onLongClickSubmit()
  {
  }

  public void onLongClickIconPsw()
  {
    // Long-pressing the password icon resets both gesture counters.
    this.clickTitleCnt = 0;
    this.longClickTempCnt = 0;
  }

  public void onLongClickIconUser()
  {
    // Fires only when the temp button has been long-pressed exactly twice. The count is not reset
    // here, so repeated icon presses fire again.
    if (this.longClickTempCnt == 2)
    {
      // TempUserManager is built with no listener, only to forget the stored guest.
      new TempUserManager(LoginManager.context, null).forgetGuest();
      Prompt.toast(LoginManager.context, "ok");
    }

    if (this.clickTitleCnt == 3) {
    }
  }

  public void onLongClickTitle()
  {
	  // A long press on the title outside register mode opens the support page.
	  com.welvaren.sdk.base.e.a.SupportPage.getInstance().open(LoginManager.context);
  }

  public void onLongClickTitleReg()
  {
	  // In register mode, a long press on the title shows the version instead.
	  this.loginManager.showVersion();
  }
  
}
