package com.welvaren.sdk.base.g;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/** Toasts and message dialogs; an instance is the progress box. */
public class d extends ProgressDialog {
	public d(Context context) {
		super(context);
	}

	public static void a(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void b(Context context, String text) {
		new AlertDialog.Builder(context).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
	}

	public void a() {
		dismiss();
	}
}
