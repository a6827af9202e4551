/*
 * Holds the two base URLs, to which other code appends paths such as user/captcha.
 */
package com.welvaren.sdk;

/** Server addresses: api is the account API, web the web pages. */
public class ServerUrls {
	public static String api = "https://sdk.welvaren.com/api/";
	public static String web = "https://sdk.welvaren.com/web/";
}
