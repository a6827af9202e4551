package com.welvaren.sdk.base.login.a;

/** Answer of the play-limit check h.a. */
public interface e {
	void onLimit(h level, String msg);

	void onNormal();

	void onWarm();
}
