package com.welvaren.sdk.base.login;

import android.content.Context;

import com.welvaren.sdk.a_2;

/** The guest's bind prompt: with bk a button for each doSubmit code, with bq Facebook and go on. */
class bj extends s {
	private static final int[] CODES = { 1000, 8, 1001, 1002, 1003, 1008, 1004, 1005, 1006 };
	private static final String[] LABELS = { "註冊並綁定", "帳號綁定", "Facebook", "Google", "VK", "Apple", "切換帳號",
			"繼續遊戲", "客服" };

	bj(Context context, bk listener) {
		super(context, a_2.b("綁定遊客帳號"));
		f = 2;
		for (int i = 0; i < CODES.length; i++) {
			int code = CODES[i];
			a(a_2.b(LABELS[i]), v -> listener.doSubmit(code));
		}
	}

	bj(Context context, bq listener) {
		super(context, a_2.b("綁定遊客帳號"));
		f = 2;
		a("Facebook", v -> listener.onClickFBSubmit());
		a(a_2.b("繼續遊戲"), v -> listener.onClickContinue());
	}
}
