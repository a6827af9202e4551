/*
 * Holds the uid, name and token Bundle that finishLogin keeps back while a guest sees the bind
 * prompt; the prompt's continue and close actions release it to the game through onCancel.
 */
package com.welvaren.sdk.base.login;

import android.os.Bundle;

class LoginManager$GuestResult implements PendingGuestResult {
	final LoginManager manager;
	final Bundle result;
	
	
	LoginManager$GuestResult(LoginManager loginManager, Bundle result) {
		this.manager = loginManager;
		this.result = result;
	}

	/**
	 * Cancelling still reports completion with the saved result; nothing happens while gameListener is null.
	 */
	public void onCancel() {
		if (this.manager.gameListener != null)
			this.manager.gameListener.onComplete(this.result);
	}
}
