package com.welvaren.sdk.base.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvaren.sdk.base.b.r;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The saved users, kept by name; b_3 keeps the last one. */
class o {
	static String b_3 = "welvaren_last_user";
	private final SharedPreferences prefs;

	o(Context context) {
		prefs = context.getSharedPreferences("welvaren_users", 0);
	}

	static r a(ArrayList list, String name) {
		for (Object user : list)
			if (((r) user).a.equalsIgnoreCase(name))
				return (r) user;
		return null;
	}

	void a(r user) {
		prefs.edit().remove(user.a).apply();
	}

	r b(String key) {
		try {
			String json = prefs.getString(key, null);
			return json == null ? null : new r(new JSONObject(json));
		} catch (JSONException e) {
			return null;
		}
	}

	/** Stores user under key; null clears it. */
	void a(r user, String key) {
		prefs.edit().putString(key, user == null ? null : user.toString()).apply();
	}

	ArrayList a() {
		ArrayList users = new ArrayList();
		for (String key : prefs.getAll().keySet())
			if (!key.equals(b_3))
				users.add(b(key));
		return users;
	}
}
