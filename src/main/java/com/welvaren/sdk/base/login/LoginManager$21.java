package com.welvaren.sdk.base.login;

/**
 * Every outcome, whether limited, normal or warm, continues the same way with the stored action
 * and user; onLimit ignores its level and message.
 */
class LoginManager$21  implements com.welvaren.sdk.base.login.a.e {
	final LoginManager manager;
	final int action;
	final com.welvaren.sdk.base.b.r user;

	LoginManager$21(LoginManager loginManager, int action, com.welvaren.sdk.base.b.r user) {
		this.manager = loginManager;
		this.action = action;
		this.user = user;
	}

	public void onLimit(com.welvaren.sdk.base.login.a.h level, String msg) {
		LoginManager.access$2500(this.manager, this.action, user);

	}

	public void onNormal() {
		LoginManager.access$2500(this.manager, action,user);
	}

	public void onWarm() {
		LoginManager.access$2500(this.manager, action,user);
	}
	
}
