/*
 * Base callback whose methods do nothing. Subclasses override the answers they need, and SocialLog
 * uses it as it is.
 */
package com.welvaren.xutils.d.a;

/** Request callback, called on the main thread; url is the request URL, set by the sender. */
public class RequestCallBack {
	public String url;

	public void onSuccess(com.welvaren.xutils.d.ResponseInfo result) {
	}

	public void onFailure(com.welvaren.xutils.c.HttpException error, String msg) {
	}
}
