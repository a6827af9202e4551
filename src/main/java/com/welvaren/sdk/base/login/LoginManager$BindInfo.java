package com.welvaren.sdk.base.login;

import com.welvaren.sdk.base.b.r;

/** The bind target: a is the guest's uid, b the signed-in user's name. */
class LoginManager$BindInfo {
	final String a;
	final String b;
	private final boolean guest;

	LoginManager$BindInfo(r user) {
		a = user == null ? null : user.uid;
		b = user == null ? null : user.a;
		guest = user != null && user.guest;
	}

	/** The signed-in user is a guest. */
	boolean a() {
		return guest;
	}

	/** Someone is signed in. */
	boolean b() {
		return b != null;
	}
}
