/*
 * Shows a full-screen WebView dialog with JavaScript on, in which ordinary links load. A redirect
 * to the callback address is stopped instead, and its parameters are read into a Bundle. The
 * dialog then closes before the listener is told. Cancelling the dialog reaches onCancel, while
 * dismiss() doesn't, so a finished sign-in isn't also reported as cancelled.
 */
package com.welvaren.sdk.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvaren.net.DialogError;
import com.welvaren.net.WelvarenDialogListener;
import com.welvaren.sdk.ServerUrls;

/**
 * Web dialog. A page that redirects to ServerUrls.web + "callback" (a provider's sign-in) ends
 * it: the redirect's parameters reach the listener as a Bundle, or its "error" as a DialogError.
 */
public class WebDialog extends Dialog {
	private final String url;
	private final WelvarenDialogListener listener;

	public WebDialog(Context context, String url, WelvarenDialogListener listener) {
		super(context);
		this.url = url;
		this.listener = listener;
	}

	public void open(String tag, String title) {
		setTitle(title);
		WebView web = new WebView(getContext());
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String redirect) {
				if (!redirect.startsWith(ServerUrls.web + "callback"))
					return false;
				Bundle values = new Bundle();
				// Drops everything up to the first ? or #, joins the fragment to the query and
				// splits the pairs. For example, callback?code=a%20b#state=x gives code "a b" and
				// state "x". Pairs with no '=' or an empty key are skipped, and a repeated key
				// keeps its last value.
				for (String pair : redirect.replaceFirst("^[^?#]*[?#]?", "").replace('#', '&').split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0)
						values.putString(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
				}
				dismiss();
				if (listener != null) {
					if (values.containsKey("error"))
						listener.onError(new DialogError(values.getString("error")));
					else
						listener.onComplete(values);
				}
				return true;
			}
		});
		setOnCancelListener(dialog -> {
			if (listener != null)
				listener.onCancel();
		});
		setContentView(web);
		web.loadUrl(url);
		show();
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
