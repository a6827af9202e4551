package com.welvaren.sdk.base.login;

import com.welvaren.sdk.base.b.r;

import java.util.ArrayList;

/** Listener of the account page ac. */
interface ap {
	ArrayList onGetUserList(ac loginView);

	void onClickTemp(ac loginView);

	void onClickUser(ac loginView, r user);

	void onDeleteUser(ac loginView, r user);

	void onClickSubmit(ac loginView, int type, String name, String psw);

	void onClickReg(ac loginView);

	void onEnterMailBox(ac loginView, String email, int type);

	void onClickFBSubmit(ac loginView, int type);

	void onClickGSubmit(ac loginView, int type);

	void onClickVKSubmit(ac loginView, int type);

	void onClickAppleSubmit(ac loginView, int type);

	void onClickTitleReg();

	void onClickTitleLogin();

	void onLongClickTemp();

	void onLongClickSubmit();

	void onLongClickIconPsw();

	void onLongClickIconUser();

	void onLongClickTitle();

	void onLongClickTitleReg();
}
