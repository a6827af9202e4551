/*
 * Opens the fb_page address from Config in a WebDialog with no listener, so nothing is reported
 * back.
 */
package com.welvaren.sdk.base.social.fb;

import android.app.Activity;

import com.welvaren.sdk.base.g.Config;
import com.welvaren.sdk.base.ui.WebPage;

public class ShareAndLike {
	/** Opens the game's page, set as fb_page in the config. */
	public static void showLikePage(Activity activity, String title) {
		WebPage.open(activity, new Config(activity).get(activity, "fb_page"), title, null);
	}
}
