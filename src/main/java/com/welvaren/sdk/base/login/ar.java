package com.welvaren.sdk.base.login;

import android.content.Context;
import android.widget.CheckBox;

import com.welvaren.sdk.a_2;

/** The short mode's first page: Facebook, guest and the terms. */
class ar extends s {
	private final CheckBox agree;

	ar(Context context, av listener) {
		super(context, a_2.b("登入"));
		f = 1;
		a("Facebook", v -> listener.onClickFBSubmit(this));
		a(a_2.b("遊客登入"), v -> listener.onClickGuestSubmit(this));
		agree = a(v -> listener.onClickSubmit(this));
	}

	/** The agreement is ticked. */
	boolean d() {
		return agree.isChecked();
	}
}
