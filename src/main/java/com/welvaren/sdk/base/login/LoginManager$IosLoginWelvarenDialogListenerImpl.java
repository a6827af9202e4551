package com.welvaren.sdk.base.login;

import android.os.Bundle;

import com.welvaren.net.DialogError;
import com.welvaren.net.WelvarenDialogListener;
import com.welvaren.net.WelvarenException;

/**
 * Errors, exceptions and cancels are forwarded to X only when it is set.
 */
public class LoginManager$IosLoginWelvarenDialogListenerImpl implements WelvarenDialogListener{
	final LoginManager manager;
	public LoginManager$IosLoginWelvarenDialogListenerImpl(LoginManager other) {
		manager = other;
	}

	@Override
	public void onComplete(Bundle values) {
		// Bundle.getString gives null for a missing key. Any exception is only logged, and X is
		// not called.
		try{
			String id_token = values.getString("id_token");
			String code = values.getString("code");
			LoginManager.access$3400(manager, id_token, code, LoginManager.p_2);
		}catch(Exception e){
			com.welvaren.sdk.util.a_2.a("AppleLogin", "参数解析失败");
		}
	}

	@Override
	public void onWelvarenException(WelvarenException e) {
		if (manager.X != null) {
			manager.X.onWelvarenException(e);
		}
	}

	@Override
	public void onError(DialogError e) {
		if (manager.X != null) {
			manager.X.onError(e);
		}
	}

	@Override
	public void onCancel() {
		if (manager.X != null) {
			manager.X.onCancel();
		}
	}
	
}
