/*
 * Opens a WebDialog for the url, passing title as both tag and title; listener may be null.
 */
package com.welvaren.sdk.base.ui;

import android.app.Activity;

import com.welvaren.net.WelvarenDialogListener;

public class WebPage {
	public static void open(Activity activity, String url, String title, WelvarenDialogListener listener) {
		new WebDialog(activity, url, listener).open(title, title);
	}
}
