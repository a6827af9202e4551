/*
 * Positive button of showYouCanDialog. It closes the alert, keeps the typed account name in
 * LoginManager.mail, and opens the find-by-email web page in a WebDialog.
 */
package com.welvaren.sdk.base.login;

import android.content.DialogInterface;

class LoginManager$FindPasswordClickListener implements android.content.DialogInterface.OnClickListener{
	final LoginManager manager;

	  LoginManager$FindPasswordClickListener(LoginManager loginManager){
		  manager = loginManager;
	  }
	public void onClick(DialogInterface dialog, int which) {
	     dialog.dismiss();
	     // The text of accountPage's name field is stored in LoginManager.mail before the
	     // find-by-email page opens; when accountPage is null, mail keeps its old value.
	     if (manager.accountPage != null) {
	         LoginManager.mail = manager.accountPage.nameInput.field.getText().toString();
	     }
	     String url = com.welvaren.sdk.ServerUrls.web + "user/ucenter/find_by_email";
	     // The WebDialog gets null as its third argument and opens under the ForgotPwd name with
	     // the localised title.
	     new com.welvaren.sdk.base.ui.WebDialog(LoginManager.context, url, null).open("ForgotPwd", com.welvaren.sdk.Texts.get("找回密碼"));
		
	}

}
