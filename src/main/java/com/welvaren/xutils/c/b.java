package com.welvaren.xutils.c;

/** The HTTP error of a failed request. */
public class b extends Exception {
	public b(Throwable cause) {
		super(cause);
	}
}
