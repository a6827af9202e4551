package com.welvaren.sdk.base.login;

import android.os.Bundle;

import com.welvaren.net.DialogError;
import com.welvaren.net.WelvarenDialogListener;
import com.welvaren.net.WelvarenException;
import com.welvaren.sdk.c_2;

public class LoginManager$LoginWelvarenDialogListenerImpl implements WelvarenDialogListener {
	final LoginManager manager;

	public LoginManager$LoginWelvarenDialogListenerImpl(LoginManager other) {
		manager = other;
	}

	@Override
	public void onComplete(Bundle values) {
		// State 2 logs the guest bind event, any other state the login event. Both continue as
		// action 11 with the raw bundle and no JSON.
		if (LoginManager.h == 2) {
			c_2.a(LoginManager.E,
					"guest_04", "guest_fb_bind_succeed", "");
		} else {
			c_2.a(LoginManager.E, "login_101",
					"login_fb_succeed", "");
		}
		LoginManager.access$2600(manager,
				11, null, values);
	}

	/**
	 * Failures and cancels go to X, and are dropped when it is null.
	 */
	@Override
	public void onError(DialogError e) {
		if (manager.X != null) {
			manager.X.onError(e);
		}
	}

	@Override
	public void onWelvarenException(WelvarenException e) {
		if (manager.X != null) {
			manager.X.onWelvarenException(e);
		}
	}

	@Override
	public void onCancel() {
		if (manager.X != null) {
			manager.X.onCancel();
		}

	}
}
