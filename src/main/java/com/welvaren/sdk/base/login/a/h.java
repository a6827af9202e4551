package com.welvaren.sdk.base.login.a;

import org.json.JSONObject;

/** A play-limit level; the user JSON's "limit" is 0 normal, 1 warm, 2 and more limited. */
public class h {
	public final int a;

	h(int a) {
		this.a = a;
	}

	public static void a(JSONObject user, e listener) {
		int limit = user.optInt("limit");
		if (limit == 0)
			listener.onNormal();
		else if (limit == 1)
			listener.onWarm();
		else
			listener.onLimit(new h(limit), user.optString("limit_msg"));
	}
}
