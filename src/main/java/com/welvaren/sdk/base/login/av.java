package com.welvaren.sdk.base.login;

/** Listener of the short mode's first page ar. */
interface av {
	void onClickFBSubmit(ar loginView);

	void onClickGuestSubmit(ar loginView);

	void onClickSubmit(ar loginView);
}
