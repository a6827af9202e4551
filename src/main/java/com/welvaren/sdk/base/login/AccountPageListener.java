/*
 * Callbacks from AccountPage. They cover a data request for the saved user list, taps on the
 * page's buttons and rows (with the page and the mode or typed texts), and bare gesture events on
 * the title, icons, submit and guest button. onGetUserList returns a raw list whose items the page
 * casts to User.
 */
package com.welvaren.sdk.base.login;

import com.welvaren.sdk.base.b.User;

import java.util.ArrayList;

/** Listener of the account page. */
interface AccountPageListener {
	ArrayList onGetUserList(AccountPage loginView);

	void onClickTemp(AccountPage loginView);

	void onClickUser(AccountPage loginView, User user);

	void onDeleteUser(AccountPage loginView, User user);

	void onClickSubmit(AccountPage loginView, int type, String name, String psw);

	void onClickReg(AccountPage loginView);

	void onEnterMailBox(AccountPage loginView, String email, int type);

	void onClickFBSubmit(AccountPage loginView, int type);

	void onClickGSubmit(AccountPage loginView, int type);

	void onClickVKSubmit(AccountPage loginView, int type);

	void onClickAppleSubmit(AccountPage loginView, int type);

	void onClickTitleReg();

	void onClickTitleLogin();

	void onLongClickTemp();

	void onLongClickSubmit();

	void onLongClickIconPsw();

	void onLongClickIconUser();

	void onLongClickTitle();

	void onLongClickTitleReg();
}
