/*
 * Receives the action code of whichever bind prompt button was tapped.
 */
package com.welvaren.sdk.base.login;

/** Listener of the guest bind prompt: each button gives its action code. */
interface BindPromptListener {
	void doSubmit(int action);
}
