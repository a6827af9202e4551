/*
 * The game's single entry object. login initialises VK from the config, stores the Activity in
 * LoginManager.context and opens the login. The provider methods open a provider's OAuth page in a
 * WebPage, or clear that provider's cookies to sign out. Each provider page gets the client id
 * from the config and a redirect to the web callback URL. Its outcome goes to a LoginManager
 * dialog listener, and the Google path overrides that listener's completion.
 */
package com.welvaren.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;

import com.vk.sdk.VKSdk;
import com.welvaren.net.WelvarenDialogListener;
import com.welvaren.sdk.base.g.Config;
import com.welvaren.sdk.base.login.LoginManager;
import com.welvaren.sdk.base.login.LoginManager$LoginWelvarenDialogListenerImpl;
import com.welvaren.sdk.base.login.VKLogin;
import com.welvaren.sdk.base.ui.WebPage;

/** The game's entry: the login dialog, the providers' sign-in pages and VK's answers. */
public class WelvarenSDK {
	public static final String SDK_VERSION = "1.0.0";
	public static boolean mVKLoginForSocial = false;
	private static WelvarenSDK instance;

	public static synchronized WelvarenSDK getInstance() {
		if (instance == null)
			instance = new WelvarenSDK();
		return instance;
	}

	public void login(Activity activity, WelvarenDialogListener listener) {
		// vk_app_id must be set and numeric; otherwise Integer.parseInt throws
		// NumberFormatException before anything opens.
		VKSdk.customInitialize(activity, Integer.parseInt(new Config(activity).get(activity, "vk_app_id")), null);
		// LoginManager.context must be set before open, because the page handlers read it.
		LoginManager.context = activity;
		new LoginManager().open(listener);
	}

	/** VK's sign-in screen answers the game's Activity, which hands its result on here. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		VKSdk.onActivityResult(requestCode, resultCode, data, VKLogin.getInstance());
	}

	public void facebookSignIn(Activity activity, int purpose) {
		WebPage.open(activity, "https://www.facebook.com/dialog/oauth?response_type=token" + clientParams(activity, "fb_app_id"),
				"Facebook", new LoginManager$LoginWelvarenDialogListenerImpl(LoginManager.instance));
	}

	public void facebookLogout() {
		clearCookies("https://www.facebook.com");
	}

	public void googleSignInAccount(Activity activity) {
		WebPage.open(activity, "https://accounts.google.com/o/oauth2/v2/auth?response_type=token&scope=openid"
				+ clientParams(activity, "google_client_id"), "Google", new LoginManager$LoginWelvarenDialogListenerImpl(LoginManager.instance) {
					public void onComplete(Bundle values) {
						String token = values.getString("access_token");
						// Google's access token is passed twice, and the flag is true only when
						// googlePurpose is 7.
						LoginManager.instance.providerLogin(15, LoginManager.googlePurpose == 7, token, token);
					}
				});
	}

	public void googleSignOut(Activity activity) {
		clearCookies("https://accounts.google.com");
	}

	/** The client id from the config and the callback that the web dialog catches. */
	public static String clientParams(Context context, String clientIdKey) {
		// Example: client id 42 gives &client_id=42&redirect_uri= followed by the web callback URL
		// with its colon and slashes escaped.
		return "&client_id=" + new Config(context).get(context, clientIdKey) + "&redirect_uri=" + Uri.encode(ServerUrls.web + "callback");
	}

	/** Signs out of a provider by expiring the cookies its pages set. */
	static void clearCookies(String url) {
		CookieManager cookies = CookieManager.getInstance();
		String all = cookies.getCookie(url);
		// Example: "a=1; b=2" expires cookies a and b, and when there are no cookies nothing
		// happens.
		if (all != null)
			for (String cookie : all.split(";"))
				cookies.setCookie(url, cookie.split("=")[0].trim() + "=; Max-Age=0");
	}
}
