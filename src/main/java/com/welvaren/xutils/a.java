package com.welvaren.xutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welvaren.net.WelvarenException;
import com.welvaren.net.WelvarenParameters;

/** Sends a POST off the main thread and answers the callback on the main thread. */
public class a {
	public static void a(final Context context, final String url, final WelvarenParameters params,
			final com.welvaren.xutils.d.a.d callback) {
		callback.a = url;
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				try {
					final String response = com.welvaren.sdk.s.a(context, url, "POST", params, null);
					main.post(() -> callback.onSuccess(new com.welvaren.xutils.d.i(response)));
				} catch (final WelvarenException e) {
					main.post(() -> callback.onFailure(new com.welvaren.xutils.c.b(e), e.getMessage()));
				}
			}
		}.start();
	}
}
