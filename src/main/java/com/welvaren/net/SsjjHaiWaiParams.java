/*
 * add is put under another name, so a repeated key replaces its value.
 */
package com.welvaren.net;

import java.util.HashMap;

/** Values handed to the game; it reads them with get. */
public class SsjjHaiWaiParams extends HashMap<String, String> {
	public void add(String key, String value) {
		put(key, value);
	}
}
