/*
 * A login request callback that knows whether it is stale. Each callback records the shared
 * generation when it is created, and cancelAll increases the counter. Example: a callback made at
 * generation 2 becomes stale once cancelAll moves the counter to 3, so hasCancel returns true.
 */
package com.welvaren.sdk.base.login;

import com.welvaren.sdk.util.Util;

/** Request callback of the login: carries a user tag, and is dropped once cancelAll() has run. */
class LoginCallback extends com.welvaren.xutils.d.a.RequestCallBack {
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
		return url;
	}

	/**
	 * Both log methods prefix the tag and the request URL.
	 */
	void log(String tag, com.welvaren.xutils.d.ResponseInfo result) {
		Util.log(LoginManager.TAG, tag + " " + url + " -> " + result.result);
	}

	void log(String tag, com.welvaren.xutils.c.HttpException error, String msg) {
		Util.log(LoginManager.TAG, tag + " " + url + " failed: " + msg);
	}
}
