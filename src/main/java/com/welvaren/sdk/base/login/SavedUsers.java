/*
 * Keeps each saved user as JSON text in one private preferences file, keyed by name. A lastUserKey
 * entry sits beside them, and list() skips it so the last user isn't counted twice.
 */
package com.welvaren.sdk.base.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvaren.sdk.base.b.User;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The saved users, kept by name; lastUserKey keeps the last one. */
class SavedUsers {
	static String lastUserKey = "welvaren_last_user";
	private final SharedPreferences prefs;

	SavedUsers(Context context) {
		prefs = context.getSharedPreferences("welvaren_users", Context.MODE_PRIVATE);
	}

	/**
	 * Matches names ignoring case and returns the first hit, or null.
	 */
	static User find(ArrayList list, String name) {
		for (Object user : list)
			if (((User) user).name.equalsIgnoreCase(name))
				return (User) user;
		return null;
	}

	void delete(User user) {
		prefs.edit().remove(user.name).apply();
	}

	User get(String key) {
		try {
			String json = prefs.getString(key, null);
			// Text that no longer parses as JSON reads as null, so list() can hold null elements.
			return json == null ? null : new User(new JSONObject(json));
		} catch (JSONException e) {
			return null;
		}
	}

	/** Stores user under key; null clears it. */
	void put(User user, String key) {
		prefs.edit().putString(key, user == null ? null : user.toString()).apply();
	}

	ArrayList list() {
		ArrayList users = new ArrayList();
		for (String key : prefs.getAll().keySet())
			if (!key.equals(lastUserKey))
				users.add(get(key));
		return users;
	}
}
