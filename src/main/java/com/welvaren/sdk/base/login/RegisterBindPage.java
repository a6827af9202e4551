/*
 * The register-and-bind page sends both of its actions to one listener method, told apart by type.
 * Type 12 is the terms link, with null name and password. Type 8 is the submit button, with the
 * fields' text read at the moment of the click. The page never checks the box itself; the listener
 * reads isAgreed().
 */
package com.welvaren.sdk.base.login;

import android.content.Context;
import android.widget.CheckBox;

import com.welvaren.sdk.Texts;

/** The register-and-bind page: name and password. */
class RegisterBindPage extends Page {
	final Input nameInput;
	final Input passwordInput;
	private final CheckBox agree;

	RegisterBindPage(Context context, RegisterBindPageListener listener) {
		super(context, Texts.get("註冊並綁定"));
		pageMode = 8;
		back.setOnClickListener(v -> listener.onBackClick());
		nameInput = input(Texts.get("帳號"), false);
		passwordInput = input(Texts.get("密碼"), true);
		agree = agreement(v -> listener.onClickSubmit(this, 12, null, null));
		button(Texts.get("註冊並綁定"),
				v -> listener.onClickSubmit(this, 8, nameInput.field.getText().toString(), passwordInput.field.getText().toString()));
	}

	/** The agreement is ticked. */
	boolean isAgreed() {
		return agree.isChecked();
	}
}
