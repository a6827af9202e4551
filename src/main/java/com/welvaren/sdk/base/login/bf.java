package com.welvaren.sdk.base.login;

/** Listener of the captcha page be. */
interface bf {
	void onSubmit(String captcha);
}
