/*
 * Answers the bind prompt: bind through Facebook, or continue without binding.
 */
package com.welvaren.sdk.base.login;

/** Listener of the short mode's bind prompt. */
interface ShortBindPromptListener {
	void onClickFBSubmit();

	void onClickContinue();
}
