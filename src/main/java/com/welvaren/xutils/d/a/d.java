package com.welvaren.xutils.d.a;

/** Request callback, called on the main thread; a is the request URL, set by the sender. */
public class d {
	public String a;

	public void onSuccess(com.welvaren.xutils.d.i result) {
	}

	public void onFailure(com.welvaren.xutils.c.b error, String msg) {
	}
}
