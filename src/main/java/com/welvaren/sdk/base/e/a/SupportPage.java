/*
 * A lazily created singleton whose open shows the service page under the web base URL in a
 * WebDialog that has no listener.
 */
package com.welvaren.sdk.base.e.a;

import android.content.Context;

import com.welvaren.sdk.Texts;
import com.welvaren.sdk.ServerUrls;
import com.welvaren.sdk.base.ui.WebDialog;

/** The support page. */
public class SupportPage {
	private static SupportPage instance;

	public static synchronized SupportPage getInstance() {
		if (instance == null)
			instance = new SupportPage();
		return instance;
	}

	public void open(Context context) {
		new WebDialog(context, ServerUrls.web + "user/service", null).open("Service", Texts.get("客服"));
	}
}
