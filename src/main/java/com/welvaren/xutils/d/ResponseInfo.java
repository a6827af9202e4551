/*
 * HttpUtils fills result with the response String, which callers cast.
 */
package com.welvaren.xutils.d;

/** The answer of a request: result holds the response text. */
public class ResponseInfo {
	public Object result;

	public ResponseInfo(Object result) {
		this.result = result;
	}
}
