/*
 * Signs the device in as a guest. getGuestId makes a random id on first use and keeps it in
 * private preferences, so each login sends the same id until forgetGuest drops it. login posts the
 * id to the guest endpoint with this object as the callback. HttpUtils then answers on the main
 * thread through onSuccess or onFailure, which pass the outcome to the listener.
 */
package com.welvaren.sdk.base.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvaren.net.WelvarenParameters;
import com.welvaren.sdk.ServerUrls;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/** Guest sign-in with the guest id that this device keeps. */
public class TempUserManager extends com.welvaren.xutils.d.a.RequestCallBack {
	private final SharedPreferences prefs;
	private final Context context;
	private final TempUserManager$OnTempUserLoginListener listener;

	public TempUserManager(Context context, TempUserManager$OnTempUserLoginListener listener) {
		this.context = context;
		this.listener = listener;
		prefs = context.getSharedPreferences("welvaren_guest", Context.MODE_PRIVATE);
	}

	/** Signs in as this device's guest. */
	void login() {
		WelvarenParameters params = new WelvarenParameters();
		params.add("guest_id", getGuestId());
		com.welvaren.xutils.HttpUtils.send(context, ServerUrls.api + "user/guest", params, this);
	}

	/** Forgets the guest id: the next guest sign-in is a new guest. */
	public void forgetGuest() {
		prefs.edit().remove("guest_id").apply();
	}

	String getGuestId() {
		String id = prefs.getString("guest_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("guest_id", id).apply();
		}
		return id;
	}

	public void onSuccess(com.welvaren.xutils.d.ResponseInfo result) {
		LoginManager$DataRequest data = new LoginManager$DataRequest(LoginManager.instance, (String) result.result);
		// Only code 0 with JSON content succeeds. Code 0 with content that isn't a JSON object
		// falls through to onLoginFail with code 0.
		if (data.code == 0)
			try {
				listener.onLoginSuccess(new JSONObject(data.content));
				return;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		listener.onLoginFail(data.content, data.code);
	}

	public void onFailure(com.welvaren.xutils.c.HttpException error, String msg) {
		listener.onLoginFail(msg, -1);
	}
}
