package com.welvaren.sdk.base.login;

import android.content.DialogInterface;

import com.welvaren.sdk.c_2;

class LoginManager$24 implements DialogInterface.OnClickListener{
	final LoginManager manager;

	LoginManager$24(LoginManager loginManager) {
		this.manager = loginManager;

	}
	/**
	 * Passes the pwd_07 back-button tag to c_2.a, and otherwise only dismisses the dialog.
	 */
	public void onClick(DialogInterface dialog, int which) {
		c_2.a(LoginManager.E, "pwd_07",
				"pwd_hint_back_btn_clicked", "");
		dialog.dismiss();
	}
	

}
