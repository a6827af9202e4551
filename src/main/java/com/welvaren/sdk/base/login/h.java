package com.welvaren.sdk.base.login;

import com.welvaren.sdk.util.a_2;

/** Request callback of the login: carries a user tag, and is dropped once cancelAll() has run. */
class h extends com.welvaren.xutils.d.a.d {
	private static int generation;
	private final int created = generation;
	private Object userTag;

	static void cancelAll() {
		generation++;
	}

	boolean hasCancel() {
		return created != generation;
	}

	void setUserTag(Object tag) {
		userTag = tag;
	}

	Object getUserTag() {
		return userTag;
	}

	String getRequestUrl() {
		return a;
	}

	void log(String tag, com.welvaren.xutils.d.i result) {
		a_2.a(LoginManager.B, tag + " " + a + " -> " + result.a);
	}

	void log(String tag, com.welvaren.xutils.c.b error, String msg) {
		a_2.a(LoginManager.B, tag + " " + a + " failed: " + msg);
	}
}
