package com.welvaren.sdk.base.login;

import android.content.Context;
import android.widget.CheckBox;

import com.welvaren.sdk.a_2;

/** The register-and-bind page: name a, password b_4. */
class t extends s {
	final ae a;
	final ae b_4;
	private final CheckBox agree;

	t(Context context, x listener) {
		super(context, a_2.b("註冊並綁定"));
		f = 8;
		e.setOnClickListener(v -> listener.onBackClick());
		a = a(a_2.b("帳號"), false);
		b_4 = a(a_2.b("密碼"), true);
		agree = a(v -> listener.onClickSubmit(this, 12, null, null));
		a(a_2.b("註冊並綁定"),
				v -> listener.onClickSubmit(this, 8, a.h.getText().toString(), b_4.h.getText().toString()));
	}

	/** The agreement is ticked. */
	boolean a() {
		return agree.isChecked();
	}
}
