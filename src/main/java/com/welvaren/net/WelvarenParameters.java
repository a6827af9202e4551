/*
 * add is put under another name; adding a key again changes its value but keeps its first
 * position.
 */
package com.welvaren.net;

import java.util.LinkedHashMap;

/** Request parameters in the order they are added; null values are left out when sent. */
public class WelvarenParameters extends LinkedHashMap<String, String> {
	public void add(String key, String value) {
		put(key, value);
	}
}
