/*
 * Submits the captcha page: it picks a progress message from the pending request's action and
 * resends that request with the captcha added.
 */
package com.welvaren.sdk.base.login;

class LoginManager$CaptchaHandler implements CaptchaPageListener {
	final LoginManager manager;

	  LoginManager$CaptchaHandler(LoginManager loginManager) {
	    this.manager = loginManager;
	  }

	  public void onSubmit(String captcha) {
	    LoginManager$LoginTag tag = (LoginManager$LoginTag)this.manager.captchaPage.pendingTag();
	    // An action outside the listed groups leaves the progress message empty.
	    String message = "";
	    if ((tag.action == 4) || (tag.action == 6) || (tag.action == 5))
	      message = com.welvaren.sdk.Texts.get("註冊中...");
	    else if ((tag.action == 1) || (tag.action == 2) || (tag.action == 3))
	      message = com.welvaren.sdk.Texts.get("登入中...");
	    else if (tag.action == 8)
	      message = com.welvaren.sdk.Texts.get("註冊并绑定中...");
	    else if (tag.action == 7)
	      message = com.welvaren.sdk.Texts.get("登入并绑定中...");
	    this.manager.showProgress(message);
	    // A new tag is built from the pending one to carry the captcha; the object returned by
	    // captchaPage.pendingTag() is not modified here.
	    LoginManager$LoginTag newTag = new LoginManager$LoginTag(this.manager, tag);
	    // A non-null captcha is what lets sendLogin skip its captcha check, so the resend goes to
	    // the server even after three wrong passwords.
	    newTag.captcha = captcha;
	    LoginManager.sendLogin(this.manager, newTag);
	  }
}
