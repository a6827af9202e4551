/*
 * The static helpers show a short toast, or an alert with one OK button that just closes it. An
 * instance is a ProgressDialog, and its close dismisses it.
 */
package com.welvaren.sdk.base.g;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/** Toasts and message dialogs; an instance is the progress box. */
public class Prompt extends ProgressDialog {
	public Prompt(Context context) {
		super(context);
	}

	public static void toast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void alert(Context context, String text) {
		new AlertDialog.Builder(context).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
	}

	public void close() {
		dismiss();
	}
}
