/*
 * Copies the fields out of the server JSON once and keeps the JSON for toString. optString and
 * optBoolean give empty text and false for missing keys, so no field starts out null.
 */
package com.welvaren.sdk.base.b;

import org.json.JSONObject;

/** A signed-in user as the server gives it: name, provider ("" for an account), uid, token. */
public class User {
	public String name;
	public String provider;
	public String uid;
	public String token;
	public boolean guest;
	private final JSONObject json;

	public User(JSONObject json) {
		this.json = json;
		name = json.optString("name");
		provider = json.optString("provider");
		uid = json.optString("uid");
		token = json.optString("token");
		guest = json.optBoolean("guest");
	}

	/** Signed in through a provider (Facebook, Google, VK, Apple). */
	public boolean isSocial() {
		return provider.length() > 0;
	}

	public String toString() {
		return json.toString();
	}
}
