package com.welvaren.sdk;

/** The text to show. No translation is shipped, so the text is shown as given. */
public class a_2 {
	public static String b(String text) {
		return text;
	}
}
