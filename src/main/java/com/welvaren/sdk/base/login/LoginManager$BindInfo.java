/*
 * Snapshot of lastUser that bindInfo() builds afresh on each call; the register-bind page and
 * providerLogin read it to fill the bind fields of a sign-in.
 */
package com.welvaren.sdk.base.login;

import com.welvaren.sdk.base.b.User;

/** The bind target: the guest's uid and the signed-in user's name. */
class LoginManager$BindInfo {
	final String guestUid;
	final String userName;
	private final boolean guest;

	LoginManager$BindInfo(User user) {
		guestUid = user == null ? null : user.uid;
		userName = user == null ? null : user.name;
		guest = user != null && user.guest;
	}

	/** The signed-in user is a guest. */
	boolean isGuest() {
		return guest;
	}

	/** Someone is signed in. */
	boolean isSignedIn() {
		return userName != null;
	}
}
