/*
 * Shows the server's captcha image for the pending sign-in's name in a WebView above one input. On
 * confirm it hands the typed text to the listener. The tag is kept so that pendingTag can return
 * the sign-in to resume.
 */
package com.welvaren.sdk.base.login;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welvaren.sdk.Texts;
import com.welvaren.sdk.ServerUrls;

/** The captcha page: the server's image for the pending sign-in's name, and its input. */
class CaptchaPage extends Page {
	final Input captchaInput;
	private final LoginManager$LoginTag tag;

	CaptchaPage(Context context, LoginManager$LoginTag tag, CaptchaPageListener listener) {
		super(context, Texts.get("請輸入驗證碼"));
		this.tag = tag;
		WebView image = new WebView(context);
		// The image is 160 pixels high.
		column.addView(image, new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
		image.loadUrl(ServerUrls.api + "user/captcha?name=" + Uri.encode(tag.name));
		captchaInput = input(Texts.get("驗證碼"), false);
		button(Texts.get("確定"), v -> listener.onSubmit(captchaInput.field.getText().toString()));
	}

	/** The sign-in that waits for the captcha. */
	Object pendingTag() {
		return tag;
	}
}
