/*
 * Click handler that showPage attaches to a page's back button only when the button has no
 * listener yet, so a page with its own handler keeps it. It ends in back(), which removes the top
 * page, or rebuilds the first page when only one page is left.
 */
package com.welvaren.sdk.base.login;

import android.view.View;

import com.welvaren.sdk.StepLog;

class LoginManager$BackClickListener implements View.OnClickListener {
	final LoginManager manager;

	LoginManager$BackClickListener(LoginManager loginManager) {
		this.manager = loginManager;
	}

	public void onClick(View view) {
		if (LoginManager.mode == 4)
			StepLog.send(LoginManager.context,
					"reg_06", "reg_select_click_back", "");
		else if (LoginManager.mode == 9)
			StepLog.send(LoginManager.context,
					"pwd_04", "pwd_back_btn_clicked", "");
		// Screens 4 and 9 log their own back events first; every screen then goes back through back().
		com.welvaren.sdk.util.Util.log(LoginManager.TAG, "onClickBack");
		this.manager.back();
	}
}
