/*
 * Each field maps one-to-one to a parameter of the user/login request that send builds; fields
 * left unset stay null.
 */
package com.welvaren.sdk.base.login;

/** What a sign-in request sends. */
class LoginManager$LoginTag {
	String name;
	String psw;
	int action;
	String game_user;
	String need_bind;
	String game_bind_suid;
	String captcha;

	LoginManager$LoginTag(LoginManager manager) {
	}

	/**
	 * Copies every field, captcha included; LoginManager$CaptchaHandler then overwrites captcha on
	 * the copy.
	 */
	LoginManager$LoginTag(LoginManager manager, LoginManager$LoginTag other) {
		name = other.name;
		psw = other.psw;
		action = other.action;
		game_user = other.game_user;
		need_bind = other.need_bind;
		game_bind_suid = other.game_bind_suid;
		captcha = other.captcha;
	}
}
