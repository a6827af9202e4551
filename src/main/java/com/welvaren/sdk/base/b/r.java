package com.welvaren.sdk.base.b;

import org.json.JSONObject;

/** A signed-in user as the server gives it: a name, c provider ("" for an account), uid, token. */
public class r {
	public String a;
	public String c;
	public String uid;
	public String token;
	public boolean guest;
	private final JSONObject json;

	public r(JSONObject json) {
		this.json = json;
		a = json.optString("name");
		c = json.optString("provider");
		uid = json.optString("uid");
		token = json.optString("token");
		guest = json.optBoolean("guest");
	}

	/** Signed in through a provider (Facebook, Google, VK, Apple). */
	public boolean a() {
		return c.length() > 0;
	}

	public String toString() {
		return json.toString();
	}
}
