/*
 * LimitLevel.check calls exactly one of these per check.
 */
package com.welvaren.sdk.base.login.a;

/** Answer of the play-limit check LimitLevel.check. */
public interface LimitListener {
	void onLimit(LimitLevel level, String msg);

	void onNormal();

	void onWarm();
}
