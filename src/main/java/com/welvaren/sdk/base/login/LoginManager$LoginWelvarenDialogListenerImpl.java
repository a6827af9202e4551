/*
 * Receives the result of a login dialog for LoginManager. On completion it sends a step log chosen
 * by the static LoginManager.mode, then hands the values bundle to LoginManager.handleLogin with
 * action 11 and no JSON. Errors, exceptions and cancels pass through to the manager's gameListener
 * unchanged.
 */
package com.welvaren.sdk.base.login;

import android.os.Bundle;

import com.welvaren.net.DialogError;
import com.welvaren.net.WelvarenDialogListener;
import com.welvaren.net.WelvarenException;
import com.welvaren.sdk.StepLog;

public class LoginManager$LoginWelvarenDialogListenerImpl implements WelvarenDialogListener {
	final LoginManager manager;

	public LoginManager$LoginWelvarenDialogListenerImpl(LoginManager other) {
		manager = other;
	}

	@Override
	public void onComplete(Bundle values) {
		// Mode 2 logs the guest-bind success step; every other mode logs the login success step.
		if (LoginManager.mode == 2) {
			StepLog.send(LoginManager.context,
					"guest_04", "guest_fb_bind_succeed", "");
		} else {
			StepLog.send(LoginManager.context, "login_101",
					"login_fb_succeed", "");
		}
		LoginManager.handleLogin(manager,
				11, null, values);
	}

	/**
	 * Failures and cancels go to gameListener, and are dropped when it is null.
	 */
	@Override
	public void onError(DialogError e) {
		if (manager.gameListener != null) {
			manager.gameListener.onError(e);
		}
	}

	@Override
	public void onWelvarenException(WelvarenException e) {
		if (manager.gameListener != null) {
			manager.gameListener.onWelvarenException(e);
		}
	}

	@Override
	public void onCancel() {
		if (manager.gameListener != null) {
			manager.gameListener.onCancel();
		}

	}
}
