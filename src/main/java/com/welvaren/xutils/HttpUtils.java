/*
 * Each send records url on the callback, starts a new thread and runs the blocking NetUtil POST on
 * it. The response text, wrapped in ResponseInfo, or a WelvarenException, wrapped in
 * HttpException, is posted to the main looper, so callbacks run on the main thread. Any other
 * exception ends the thread with no callback.
 */
package com.welvaren.xutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welvaren.net.WelvarenException;
import com.welvaren.net.WelvarenParameters;

/** Sends a POST off the main thread and answers the callback on the main thread. */
public class HttpUtils {
	public static void send(final Context context, final String url, final WelvarenParameters params,
			final com.welvaren.xutils.d.a.RequestCallBack callback) {
		callback.url = url;
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				try {
					final String response = com.welvaren.sdk.NetUtil.request(context, url, "POST", params, null);
					main.post(() -> callback.onSuccess(new com.welvaren.xutils.d.ResponseInfo(response)));
				} catch (final WelvarenException e) {
					main.post(() -> callback.onFailure(new com.welvaren.xutils.c.HttpException(e), e.getMessage()));
				}
			}
		}.start();
	}
}
