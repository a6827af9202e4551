package com.welvaren.xutils.d;

/** The answer of a request: a holds the response text. */
public class i {
	public Object a;

	public i(Object a) {
		this.a = a;
	}
}
