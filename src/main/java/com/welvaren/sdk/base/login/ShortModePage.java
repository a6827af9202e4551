/*
 * The short mode's first page, mode 1. Its Facebook button, guest button and terms link each call
 * their own listener method with the page, which the listener can ask isAgreed().
 */
package com.welvaren.sdk.base.login;

import android.content.Context;
import android.widget.CheckBox;

import com.welvaren.sdk.Texts;

/** The short mode's first page: Facebook, guest and the terms. */
class ShortModePage extends Page {
	private final CheckBox agree;

	ShortModePage(Context context, ShortModePageListener listener) {
		super(context, Texts.get("登入"));
		pageMode = 1;
		button("Facebook", v -> listener.onClickFBSubmit(this));
		button(Texts.get("遊客登入"), v -> listener.onClickGuestSubmit(this));
		agree = agreement(v -> listener.onClickSubmit(this));
	}

	/** The agreement is ticked. */
	boolean isAgreed() {
		return agree.isChecked();
	}
}
