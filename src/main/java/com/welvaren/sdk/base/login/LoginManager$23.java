package com.welvaren.sdk.base.login;

import android.content.DialogInterface;

class LoginManager$23 implements android.content.DialogInterface.OnClickListener{
	final LoginManager manager;

	  LoginManager$23(LoginManager par){
		  manager = par;
	  }
	public void onClick(DialogInterface dialog, int which) {
	     dialog.dismiss();
	     // The text of K's field is stored in LoginManager.j_2 before the find-by-email page
	     // opens; when K is null, j_2 keeps its old value.
	     if (manager.K != null) {
	         LoginManager.j_2 = manager.K.b_4.h.getText().toString();
	     }
	     String url = com.welvaren.sdk.j.b + "user/ucenter/find_by_email";
	     new com.welvaren.sdk.base.ui.ad(LoginManager.E, url, null).a("ForgotPwd", com.welvaren.sdk.a_2.b("找回密碼"));
		
	}

}
