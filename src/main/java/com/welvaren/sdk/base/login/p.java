package com.welvaren.sdk.base.login;

import android.app.Activity;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;
import com.welvaren.net.DialogError;
import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.base.social.vk.VKInvite;

/**
 * VK sign-in. a is the purpose (14 sign in, 7 bind); b, c, d, e mark the VKInvite call that waits
 * for the sign-in when WelvarenSDK.mVKLoginForSocial is set.
 */
public class p implements VKCallback<VKAccessToken> {
	public static int a;
	public static boolean b;
	public static boolean c;
	public static boolean d;
	public static boolean e;
	private static p instance;

	public static synchronized p a() {
		if (instance == null)
			instance = new p();
		return instance;
	}

	public void a(Activity activity) {
		VKSdk.login(activity, "friends", "groups");
	}

	public void onResult(VKAccessToken token) {
		if (!WelvarenSDK.mVKLoginForSocial) {
			LoginManager.Z.a(14, a == 7, token.userId, token.accessToken);
			return;
		}
		WelvarenSDK.mVKLoginForSocial = false;
		VKInvite invite = VKInvite.getInstance();
		if (b)
			invite.getFriendsUnInstallAfterLogin();
		if (c)
			invite.getFriendsInstallAfterLogin();
		if (d)
			invite.getVKUserInfoAfterLogin();
		if (e)
			invite.startJoin();
		b = c = d = e = false;
	}

	public void onError(VKError error) {
		if (WelvarenSDK.mVKLoginForSocial)
			WelvarenSDK.mVKLoginForSocial = b = c = d = e = false;
		else
			LoginManager.Z.X.onError(new DialogError(error.toString()));
	}
}
