/*
 * Negative button of the choice dialog built by showYouCanDialog; it closes only that alert and
 * leaves the login dialog and its pages untouched.
 */
package com.welvaren.sdk.base.login;

import android.content.DialogInterface;

import com.welvaren.sdk.StepLog;

class LoginManager$DialogBackClickListener implements DialogInterface.OnClickListener{
	final LoginManager manager;

	LoginManager$DialogBackClickListener(LoginManager loginManager) {
		this.manager = loginManager;

	}
	/**
	 * Passes the pwd_07 back-button tag to StepLog.send, and otherwise only dismisses the dialog.
	 */
	public void onClick(DialogInterface dialog, int which) {
		StepLog.send(LoginManager.context, "pwd_07",
				"pwd_hint_back_btn_clicked", "");
		dialog.dismiss();
	}
	

}
