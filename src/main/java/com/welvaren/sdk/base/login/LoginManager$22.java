package com.welvaren.sdk.base.login;

import android.os.Bundle;

class LoginManager$22 implements n {
	final LoginManager manager;
	final Bundle result;
	
	
	LoginManager$22(LoginManager loginManager, Bundle result) {
		this.manager = loginManager;
		this.result = result;
	}

	/**
	 * Cancelling still reports completion with the saved result; nothing happens while X is null.
	 */
	public void onCancel() {
		if (this.manager.X != null)
			this.manager.X.onComplete(this.result);
	}
}
