package com.welvaren.sdk.base.social.fb;

import android.app.Activity;

import com.welvaren.sdk.base.g.c;
import com.welvaren.sdk.base.ui.n;

public class ShareAndLike {
	/** Opens the game's page, set as fb_page in the config. */
	public static void showLikePage(Activity activity, String title) {
		n.a(activity, new c(activity).a(activity, "fb_page"), title, null);
	}
}
