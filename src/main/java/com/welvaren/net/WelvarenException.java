/*
 * An Exception with a status code: 0 from the one-argument constructor, or the HTTP status when
 * NetUtil gets a non-200 answer.
 */
package com.welvaren.net;

public class WelvarenException extends Exception {
	private final int statusCode;

	public WelvarenException(String message) {
		this(message, 0);
	}

	public WelvarenException(String message, int statusCode) {
		super(message);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
