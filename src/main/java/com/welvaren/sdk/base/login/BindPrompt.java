/*
 * A page in mode 2 whose buttons come from two parallel arrays. Each label's button calls doSubmit
 * with the code at the same index, so the Google button sends 1002. The second constructor builds
 * only the Facebook and continue buttons, for the shorter listener.
 */
package com.welvaren.sdk.base.login;

import android.content.Context;

import com.welvaren.sdk.Texts;

/**
 * The guest's bind prompt: with BindPromptListener a button for each doSubmit code, with
 * ShortBindPromptListener Facebook and go on.
 */
class BindPrompt extends Page {
	private static final int[] CODES = { 1000, 8, 1001, 1002, 1003, 1008, 1004, 1005, 1006 };
	private static final String[] LABELS = { "註冊並綁定", "帳號綁定", "Facebook", "Google", "VK", "Apple", "切換帳號",
			"繼續遊戲", "客服" };

	BindPrompt(Context context, BindPromptListener listener) {
		super(context, Texts.get("綁定遊客帳號"));
		pageMode = 2;
		for (int i = 0; i < CODES.length; i++) {
			int code = CODES[i];
			button(Texts.get(LABELS[i]), v -> listener.doSubmit(code));
		}
	}

	BindPrompt(Context context, ShortBindPromptListener listener) {
		super(context, Texts.get("綁定遊客帳號"));
		pageMode = 2;
		button("Facebook", v -> listener.onClickFBSubmit());
		button(Texts.get("繼續遊戲"), v -> listener.onClickContinue());
	}
}
