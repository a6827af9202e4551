/*
 * Sends id, name and extra as parameters to the log/step path of the API base URL through
 * HttpUtils, with a fresh RequestCallBack.
 */
package com.welvaren.sdk;

import android.content.Context;

import com.welvaren.net.WelvarenParameters;

/** Logs a step of the player's way to the server; it never waits for the answer. */
public class StepLog {
	public static void send(Context context, String id, String name, String extra) {
		WelvarenParameters params = new WelvarenParameters();
		params.add("id", id);
		params.add("name", name);
		params.add("extra", extra);
		com.welvaren.xutils.HttpUtils.send(context, ServerUrls.api + "log/step", params, new com.welvaren.xutils.d.a.RequestCallBack());
	}
}
