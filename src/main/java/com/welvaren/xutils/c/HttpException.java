/*
 * Carries a failed request's cause; HttpUtils wraps each WelvarenException in one.
 */
package com.welvaren.xutils.c;

/** The HTTP error of a failed request. */
public class HttpException extends Exception {
	public HttpException(Throwable cause) {
		super(cause);
	}
}
