package com.welvaren.sdk.base.login;

import android.os.Bundle;

import com.welvaren.net.DialogError;
import com.welvaren.net.WelvarenDialogListener;
import com.welvaren.net.WelvarenException;

/**
 * Errors, exceptions and cancels are forwarded to gameListener only when it is set.
 */
public class LoginManager$IosLoginWelvarenDialogListenerImpl implements WelvarenDialogListener{
	final LoginManager manager;
	public LoginManager$IosLoginWelvarenDialogListenerImpl(LoginManager other) {
		manager = other;
	}

	@Override
	public void onComplete(Bundle values) {
		// Bundle.getString gives null for a missing key. Any exception is only logged, and
		// gameListener is not called.
		try{
			String id_token = values.getString("id_token");
			String code = values.getString("code");
			LoginManager.appleLogin(manager, id_token, code, LoginManager.applePurpose);
		}catch(Exception e){
			com.welvaren.sdk.util.Util.log("AppleLogin", "参数解析失败");
		}
	}

	@Override
	public void onWelvarenException(WelvarenException e) {
		if (manager.gameListener != null) {
			manager.gameListener.onWelvarenException(e);
		}
	}

	@Override
	public void onError(DialogError e) {
		if (manager.gameListener != null) {
			manager.gameListener.onError(e);
		}
	}

	@Override
	public void onCancel() {
		if (manager.gameListener != null) {
			manager.gameListener.onCancel();
		}
	}
	
}
