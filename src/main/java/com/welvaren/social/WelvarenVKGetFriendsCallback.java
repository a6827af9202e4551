/*
 * Answer of a VK friends request: the friends array or a failure message.
 */
package com.welvaren.social;

import org.json.JSONArray;

public interface WelvarenVKGetFriendsCallback {
	void onGetFriendsSuccess(JSONArray friends);

	void onFail(String message);
}
