package com.welvaren.sdk;

/** Server addresses: a is the account API, b the web pages. */
public class j {
	public static String a = "https://sdk.welvaren.com/api/";
	public static String b = "https://sdk.welvaren.com/web/";
}
