/*
 * A callback that receives a code, a message and an SsjjHaiWaiParams map.
 */
package com.welvaren.net;

public interface SsjjHaiWaiListener {
	void onCallback(int code, String message, SsjjHaiWaiParams params);
}
