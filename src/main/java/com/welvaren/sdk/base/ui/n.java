package com.welvaren.sdk.base.ui;

import android.app.Activity;

import com.welvaren.net.WelvarenDialogListener;

public class n {
	public static void a(Activity activity, String url, String title, WelvarenDialogListener listener) {
		new ad(activity, url, listener).a(title, title);
	}
}
