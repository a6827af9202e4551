package com.welvaren.sdk.base.login;

import android.app.Activity;

import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.c_2;
import com.welvaren.sdk.j;
import com.welvaren.sdk.base.b.r;
import com.welvaren.sdk.base.g.c;
import com.welvaren.sdk.base.g.d;
import com.welvaren.sdk.base.ui.ad;
import com.vk.sdk.VKSdk;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for the ac login view. The two counters record tap and long-press sequences, read and
 * reset by the gesture handlers at the end.
 */
class LoginManager$11
  implements ap
{
  final LoginManager loginManager;
  int clickTitleCnt;
  int longClickTempCnt;

  LoginManager$11(LoginManager manager)
  {
    this.loginManager = manager;

    this.longClickTempCnt = 0;

    this.clickTitleCnt = 0;
  }

  public ArrayList onGetUserList(ac loginView)
  {
    return this.loginManager.L();
  }

  public void onClickTemp(ac loginView)
  {
    if (!loginView.j())
    {
      String tip = com.welvaren.sdk.a_2.b("請先閱讀會員規章和隱私協議，並將其選中");
      d.a(LoginManager.E, tip);
      return;
    }

    this.loginManager.J();
  }

  public void onClickUser(ac loginView, r user)
  {
  }

  public void onDeleteUser(ac loginView, r user)
  {
    this.loginManager.at = false;
    if (user != null)
    {
      LoginManager.ab.a(user);
      // The "" + user.a concatenation turns a null user.a into the text "null", so the comparison
      // cannot throw on it.
      r lastUser = LoginManager.ab.b(o.b_3);
      // Also forget the deleted account if it is the remembered one
      if ((lastUser != null) && ("" + user.a).equalsIgnoreCase(lastUser.a))
      {
        LoginManager.ab.a((r) null, o.b_3);
      }
    }
  }

  /**
   * Checks run in a fixed order. Type 12 opens the terms before the agreement check, so they can
   * be read before ticking. Type 10 needs no name. Type 3 needs only a name. All other types need
   * a password that passes access$3500.
   */
  public void onClickSubmit(ac loginView, int type, String name, String psw)
  {
    LoginManager$LoginTag tag = null;
    // aa is set before any validation, so it changes even when the method returns early.
    this.loginManager.aa = type;

    if (type == 12)
    {
      String protocolUrl = j.b + "user/aggreement";

      // When M() holds, the fixed privacy page replaces the server agreement path.
      if (this.loginManager.M())
      {
    	  protocolUrl = "https://privacy.publisher.example/";
      }

      ad protocolDialog = new ad(LoginManager.E, protocolUrl, null);
      protocolDialog.a("PROTOCOL", com.welvaren.sdk.a_2.b("4399服務規章"));
      return;
    }

    if (!loginView.j())
    {
      String tip = com.welvaren.sdk.a_2.b("請先閱讀會員規章和隱私協議，並將其選中");
      d.a(LoginManager.E, tip);
      return;
    }

    if (type == 9)
    {
      c_2.a(LoginManager.E, "pwd_03", "pwd_send_btn_clicked", "");
      if (com.welvaren.sdk.util.a_2.e(name))
      {
        d.a(LoginManager.E, com.welvaren.sdk.a_2.b("請輸入4399手遊會員賬號"));
        loginView.b_4.h.requestFocus();
        return;
      }

      this.loginManager.a(com.welvaren.sdk.a_2.b("正在發送信件"));
      new LoginManager$SendEmailTask(this.loginManager).execute(new String[] { name });
      return;
    }

    if (type == 10)
    {
      this.loginManager.a(com.welvaren.sdk.a_2.b("正在重發信件"));
      c_2.a(LoginManager.E, "pwd_09", "pwd_hint_resend_btn_clicked", "");

      // The resend goes to the stored j_2, not the name box, so it works while the box is empty.
      new LoginManager$SendEmailTask(this.loginManager).execute(new String[] { LoginManager.j_2 });
      return;
    }

    if (com.welvaren.sdk.util.a_2.e(name))
    {
      d.a(LoginManager.E, com.welvaren.sdk.a_2.b("請輸入用戶名或郵箱"));
      loginView.b_4.h.requestFocus();
      return;
    }
    
    if (type == 3)
    {
      // Type 3 uses a saved account from ac. An unknown name clears both input fields.
      r user = o.a(LoginManager.ac, name);
      if (user == null)
      {
        d.a(LoginManager.E, com.welvaren.sdk.a_2.b("請重新登入"));
        loginView.b_4.h.setText("");
        loginView.c.h.setText("");
        return;
      }
      LoginManager.access$2900(this.loginManager, user, false);
      return;
    }

    if (com.welvaren.sdk.util.a_2.e(psw))
    {
      d.a(LoginManager.E, com.welvaren.sdk.a_2.b("請輸入密碼"));
      loginView.c.h.requestFocus();
      return;
    }
    
    if (!LoginManager.access$3500(this.loginManager, psw))
    {
      if (LoginManager.h == 4)
        c_2.a(LoginManager.E, "reg_30", "reg_name_check_psw_failed", "");
      else {
        c_2.a(LoginManager.E, "login_03", "login_check_psw_failed", "");
      }

      d.a(LoginManager.E, com.welvaren.sdk.a_2.b("請輸入6-32位密碼"));
      loginView.c.h.requestFocus();
      return;
    }

    // access$2800 is only reached after the password has passed every check.
    LoginManager.access$2800(this.loginManager, loginView.c.h);
    
    String message = null;
    LoginManager$LoginTag newTag = new LoginManager$LoginTag(this.loginManager);
    newTag.name = name;
    newTag.psw = psw;

    // Type 4 registers, types 7 and 8 log in or register with a bind, and every other type logs in
    // as action 1.
    if (type == 4)
    {
      c_2.a(LoginManager.E, "reg_33", "reg_name_click_submit", "");
      message = com.welvaren.sdk.a_2.b("註冊中...");
      newTag.action = 4;
      tag = newTag;
    }
    else if ((type == 7) || (type == 8))
    {
      newTag.action = (type == 7 ? 7 : 8);
      if (type == 7)
        message = com.welvaren.sdk.a_2.b("登錄並綁定中...");
      else {
        message = com.welvaren.sdk.a_2.b("註冊並綁定中...");
      }
        
      // Binding needs both b().b() and b().a(). If either fails, a toast is shown and message and
      // tag stay null.
      if (!this.loginManager.b().b()) {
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
    }else {
    	newTag.action = 1;
    	message = com.welvaren.sdk.a_2.b("登入中...");
        tag = newTag;
    }

    // message is non-null exactly when tag is, so the progress text never appears without a
    // request being sent.
    if (message != null) {
      this.loginManager.a(message);
    }
    if (tag != null) {
      LoginManager.access$3100(this.loginManager, tag);
    }
  }

  public void onClickReg(ac loginView)
  {
    // f() selects the page: 8 calls E(), 7 calls A(), and any other value calls C().
    if (loginView.f() == 8)
    {
      this.loginManager.E();
      return;
    }
    
    if (loginView.f() == 7)
    {
      this.loginManager.A();
      return;
    }
    
    this.loginManager.C();
  }

  public void onEnterMailBox(ac loginView, String email, int type) {
    c_2.a(LoginManager.E, "pwd_08", "pwd_hint_login_email_btn_clicked", "");

    c config = new c(LoginManager.E);
    String mailUrls = config.a(LoginManager.E, LoginManager.w);
    String mailUrl = "http://www.126.com/";

    try
    {
      JSONObject mailUrlJson = new JSONObject(mailUrls);
      String domain;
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
        String defaultUrls = config.a(LoginManager.E, LoginManager.v);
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
    
    LoginManager$LoginWelvarenDialogListenerImpl dialogListener = new LoginManager$LoginWelvarenDialogListenerImpl(this.loginManager);
    
    ad mailDialog = new ad(LoginManager.E, mailUrl, dialogListener);
    
    String title = com.welvaren.sdk.a_2.b("信箱登錄");
    mailDialog.a("", title);
  }

  public void onClickFBSubmit(ac loginView, int type)
  {
    LoginManager.access$3200(this.loginManager, loginView);
  }

  public void onClickGSubmit(ac loginView, int type)
  {
    // Y is cleared when d() is false, even if the agreement check below stops the sign-in.
    if(!this.loginManager.d()){
      this.loginManager.Y = null;
    }
    
    if(!loginView.j()){
      String tip = com.welvaren.sdk.a_2.b("請先閱讀會員規章和隱私協議，並將其選中");
      d.a(LoginManager.E, tip);
    }else{
      // f_3 is set to 15 before the Google sign-in starts.
      LoginManager.f_3 = 15;
      WelvarenSDK.getInstance().googleSignInAccount((Activity)LoginManager.E);
    }
  }

  public void onClickVKSubmit(ac loginView, int type)
  {
    if(!this.loginManager.d()){
      this.loginManager.Y = null;
    }
    
    if(!loginView.j()){
      String tip = com.welvaren.sdk.a_2.b("請先閱讀會員規章和隱私協議，並將其選中");
      d.a(LoginManager.E, tip);
    }else{
      // p.a is set to 14, and VK is logged out before p.a().a starts a new VK login.
      p.a = 14;
      VKSdk.logout();
      p.a().a((Activity)LoginManager.E);
    }
  }
  
  public void onClickAppleSubmit(ac loginView, int type)
  {
    // Unlike the Google and VK buttons, this path leaves Y untouched. It passes 17 to access$2700.
    if(!loginView.j()){
      String tip = com.welvaren.sdk.a_2.b("请先阅读会员规章和隐私协议，并将其选中");
      d.a(LoginManager.E, tip);
    }else{
      LoginManager.access$2700(this.loginManager, LoginManager.E, 17);
    }
  }

  public void onClickTitleReg()
  {
    // Tapping the register title restarts the login-title tap count.
    this.clickTitleCnt = 0;
  }

  public void onClickTitleLogin()
  {
    // Every fifth tap on the login title triggers K()
    this.clickTitleCnt += 1;
    // Counts 5, 10, 15 and so on each trigger K().
    if(this.clickTitleCnt % 5 == 0){
      this.loginManager.K();
    }
  }

  public void onLongClickTemp()
  {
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
      new TempUserManager(LoginManager.E, null).b();
      d.a(LoginManager.E, "ok");
    }

    if (this.clickTitleCnt == 3) {
    }
  }

  public void onLongClickTitle()
  {
	  com.welvaren.sdk.base.e.a.r.a().a(LoginManager.E);
  }

  public void onLongClickTitleReg()
  {
	  this.loginManager.G();
  }
  
}
