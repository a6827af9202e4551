/*
 * Receives the text typed into the captcha input when confirm is tapped.
 */
package com.welvaren.sdk.base.login;

/** Listener of the captcha page. */
interface CaptchaPageListener {
	void onSubmit(String captcha);
}
