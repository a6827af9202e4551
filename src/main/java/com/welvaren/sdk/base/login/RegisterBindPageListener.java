/*
 * RegisterBindPage's callbacks; type tells the terms link (12) from submit (8).
 */
package com.welvaren.sdk.base.login;

/** Listener of the register-and-bind page. */
interface RegisterBindPageListener {
	void onClickSubmit(RegisterBindPage bindView, int type, String name, String psw);

	void onBackClick();
}
