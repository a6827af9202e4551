package com.welvaren.sdk.base.login;

/** Listener of the guest bind prompt: each button gives its action code. */
interface bk {
	void doSubmit(int action);
}
