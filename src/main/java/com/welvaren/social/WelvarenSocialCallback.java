/*
 * Answer of a social call: a result string or a failure message.
 */
package com.welvaren.social;

public interface WelvarenSocialCallback {
	void onSuccess(String result);

	void onFail(String message);
}
