/*
 * Posts a social event to the log endpoint through HttpUtils. The caller's params, if any, are
 * copied in first, then type is added. The callback is a plain RequestCallBack whose empty methods
 * drop both the answer and any failure.
 */
package com.welvaren.sdk.base.social;

import android.content.Context;

import com.welvaren.net.WelvarenParameters;
import com.welvaren.sdk.ServerUrls;

import java.util.Map;

/** Sends a social event (share, invite) to the server's log, without waiting for its answer. */
public class SocialLog {
	private static SocialLog instance;

	public static synchronized SocialLog getInstance() {
		if (instance == null)
			instance = new SocialLog();
		return instance;
	}

	public void sendSocialLog(Context context, String type, Map<String, String> params) {
		WelvarenParameters log = new WelvarenParameters();
		if (params != null)
			log.putAll(params);
		log.add("type", type);
		com.welvaren.xutils.HttpUtils.send(context, ServerUrls.api + "log/social", log, new com.welvaren.xutils.d.a.RequestCallBack());
	}
}
