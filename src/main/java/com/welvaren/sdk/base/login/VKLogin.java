/*
 * Handles VK sign-in answers for two kinds of caller. For a sign-in or a bind, it hands the token
 * to LoginManager.providerLogin. When WelvarenSDK.mVKLoginForSocial is set, the sign-in was wanted
 * only for VKInvite calls: it clears the flag, runs each pending call and resets every pending
 * flag. The flags are reset on success and on error alike.
 */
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
 * VK sign-in. purpose is 14 to sign in, 7 to bind; the ...Pending flags mark the VKInvite call that waits
 * for the sign-in when WelvarenSDK.mVKLoginForSocial is set.
 */
public class VKLogin implements VKCallback<VKAccessToken> {
	public static int purpose;
	public static boolean friendsUnInstallPending;
	public static boolean friendsInstallPending;
	public static boolean userInfoPending;
	public static boolean joinPending;
	private static VKLogin instance;

	public static synchronized VKLogin getInstance() {
		if (instance == null)
			instance = new VKLogin();
		return instance;
	}

	public void login(Activity activity) {
		// Asks VK for the friends and groups scopes.
		VKSdk.login(activity, "friends", "groups");
	}

	public void onResult(VKAccessToken token) {
		if (!WelvarenSDK.mVKLoginForSocial) {
			// Provider 14; the second argument is true only when purpose is 7, a bind.
			LoginManager.instance.providerLogin(14, purpose == 7, token.userId, token.accessToken);
			return;
		}
		WelvarenSDK.mVKLoginForSocial = false;
		VKInvite invite = VKInvite.getInstance();
		if (friendsUnInstallPending)
			invite.getFriendsUnInstallAfterLogin();
		if (friendsInstallPending)
			invite.getFriendsInstallAfterLogin();
		if (userInfoPending)
			invite.getVKUserInfoAfterLogin();
		// Several flags may be set at once; the calls then run in this order.
		if (joinPending)
			invite.startJoin();
		friendsUnInstallPending = friendsInstallPending = userInfoPending = joinPending = false;
	}

	public void onError(VKError error) {
		if (WelvarenSDK.mVKLoginForSocial)
			WelvarenSDK.mVKLoginForSocial = friendsUnInstallPending = friendsInstallPending = userInfoPending = joinPending = false;
		else
			LoginManager.instance.gameListener.onError(new DialogError(error.toString()));
	}
}
