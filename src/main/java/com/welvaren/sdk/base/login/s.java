package com.welvaren.sdk.base.login;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvaren.sdk.a_2;

/**
 * A page of the login dialog, built in code: a column g, in the scrolling root whose tag is the
 * page, under a bar with the back button e and the title. f is the page's mode, LoginManager.h
 * while it shows.
 */
class s {
	final ScrollView root;
	final LinearLayout g;
	final Button e;
	final TextView title;
	int f = LoginManager.h;

	s(Context context, String text) {
		g = new LinearLayout(context);
		g.setOrientation(LinearLayout.VERTICAL);
		g.setBackgroundColor(Color.WHITE);
		g.setPadding(32, 32, 32, 32);
		root = new ScrollView(context);
		root.addView(g);
		root.setTag(this);
		LinearLayout bar = new LinearLayout(context);
		g.addView(bar);
		e = a(bar, a_2.b("返回"), null);
		title = new TextView(context);
		title.setText(text);
		title.setTextSize(20);
		title.setTextColor(Color.BLACK);
		bar.addView(title);
	}

	Button a(ViewGroup parent, String text, View.OnClickListener click) {
		Button button = new Button(g.getContext());
		button.setText(text);
		button.setOnClickListener(click);
		parent.addView(button);
		return button;
	}

	Button a(String text, View.OnClickListener click) {
		return a(g, text, click);
	}

	ae a(String label, boolean password) {
		ae input = new ae(g.getContext(), label, password);
		g.addView(input);
		return input;
	}

	/** The agreement box, with the link that opens the terms. */
	CheckBox a(View.OnClickListener terms) {
		CheckBox box = new CheckBox(g.getContext());
		box.setText(a_2.b("我已閱讀並同意"));
		box.setTextColor(Color.BLACK);
		g.addView(box);
		a(a_2.b("會員規章和隱私協議"), terms);
		return box;
	}
}
