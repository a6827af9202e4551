/*
 * Task that pageShown posts to the main-looper handler once a page is visible, so its focus
 * request runs on the UI thread; clearing switching ends the flag that showPage raised for a
 * slide.
 */
package com.welvaren.sdk.base.login;

class LoginManager$FocusPage extends Thread {
	final LoginManager manager;
	final Page viewBase;

	LoginManager$FocusPage(LoginManager loginManager, Page viewBase) {
		this.manager = loginManager;
		this.viewBase = viewBase;
	}

	public void run() {
		 if ((viewBase instanceof AccountPage))
			 ((AccountPage) viewBase).nameInput.field.requestFocus();
		 else if ((viewBase instanceof CaptchaPage))
			 ((CaptchaPage) viewBase).captchaInput.field.requestFocus();
		 // Focus goes to the input only for the account and captcha pages; switching is cleared
		 // for every page.
		 manager.switching = false;
	}
}
