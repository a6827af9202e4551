package com.welvaren.sdk.base.login;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.welvaren.sdk.a_2;
import com.welvaren.sdk.j;

/** The captcha page: the server's image for the pending sign-in's name, and the input a. */
class be extends s {
	final ae a;
	private final LoginManager$LoginTag tag;

	be(Context context, LoginManager$LoginTag tag, bf listener) {
		super(context, a_2.b("請輸入驗證碼"));
		this.tag = tag;
		WebView image = new WebView(context);
		g.addView(image, new android.widget.LinearLayout.LayoutParams(-1, 160));
		image.loadUrl(j.a + "user/captcha?name=" + Uri.encode(tag.name));
		a = a(a_2.b("驗證碼"), false);
		a(a_2.b("確定"), v -> listener.onSubmit(a.h.getText().toString()));
	}

	/** The sign-in that waits for the captcha. */
	Object d() {
		return tag;
	}
}
