/*
 * Listener that handleLogin passes to LimitLevel.check, carrying the sign-in's action and saved
 * user.
 */
package com.welvaren.sdk.base.login;

/**
 * Every outcome, whether limited, normal or warm, continues the same way with the stored action
 * and user; onLimit ignores its level and message.
 */
class LoginManager$LimitHandler  implements com.welvaren.sdk.base.login.a.LimitListener {
	final LoginManager manager;
	final int action;
	final com.welvaren.sdk.base.b.User user;

	LoginManager$LimitHandler(LoginManager loginManager, int action, com.welvaren.sdk.base.b.User user) {
		this.manager = loginManager;
		this.action = action;
		this.user = user;
	}

	public void onLimit(com.welvaren.sdk.base.login.a.LimitLevel level, String msg) {
		// finishLogin either shows the bind prompt for a guest or completes and closes the dialog,
		// so the check's outcome never stops a sign-in here.
		LoginManager.finishLogin(this.manager, this.action, user);

	}

	public void onNormal() {
		LoginManager.finishLogin(this.manager, action,user);
	}

	public void onWarm() {
		LoginManager.finishLogin(this.manager, action,user);
	}
	
}
