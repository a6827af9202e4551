/*
 * Every caller passes its label through get, and the label comes back unchanged.
 */
package com.welvaren.sdk;

/** The text to show. No translation is shipped, so the text is shown as given. */
public class Texts {
	public static String get(String text) {
		return text;
	}
}
