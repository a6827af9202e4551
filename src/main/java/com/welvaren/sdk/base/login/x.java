package com.welvaren.sdk.base.login;

/** Listener of the register-and-bind page t. */
interface x {
	void onClickSubmit(t bindView, int type, String name, String psw);

	void onBackClick();
}
