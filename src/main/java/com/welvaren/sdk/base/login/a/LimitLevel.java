/*
 * Sorts a user's limit value. A missing value reads as 0 and calls onNormal, and 1 calls onWarm.
 * Anything else, negatives included, calls onLimit with the value and limit_msg.
 */
package com.welvaren.sdk.base.login.a;

import org.json.JSONObject;

/** A play-limit level; the user JSON's "limit" is 0 normal, 1 warm, 2 and more limited. */
public class LimitLevel {
	public final int level;

	LimitLevel(int level) {
		this.level = level;
	}

	public static void check(JSONObject user, LimitListener listener) {
		int limit = user.optInt("limit");
		if (limit == 0)
			listener.onNormal();
		else if (limit == 1)
			listener.onWarm();
		else
			listener.onLimit(new LimitLevel(limit), user.optString("limit_msg"));
	}
}
