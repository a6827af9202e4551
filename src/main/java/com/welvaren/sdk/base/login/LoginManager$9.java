package com.welvaren.sdk.base.login;

import android.view.View;

import com.welvaren.sdk.c_2;

class LoginManager$9 implements View.OnClickListener {
	final LoginManager manager;

	LoginManager$9(LoginManager loginManager) {
		this.manager = loginManager;
	}

	public void onClick(View view) {
		if (LoginManager.h == 4)
			c_2.a(LoginManager.E,
					"reg_06", "reg_select_click_back", "");
		else if (LoginManager.h == 9)
			c_2.a(LoginManager.E,
					"pwd_04", "pwd_back_btn_clicked", "");
		// Screens 4 and 9 log their own back events first; every screen then goes back through A.
		com.welvaren.sdk.util.a_2.a(LoginManager.B, "onClickBack");
		this.manager.A();
	}
}
