/*
 * Builds the login dialog's pages in code. The constructor makes a scrolling root holding a white
 * column, whose first row is a bar with the back button and the title. Subclasses then call
 * button, input and agreement, which append to the column in call order, so the order of those
 * calls sets the page's layout from top to bottom. The root's tag points back to the page, so code
 * holding only the view can reach it. pageMode starts as LoginManager.mode and is overwritten by
 * subclasses.
 */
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

import com.welvaren.sdk.Texts;

/**
 * A page of the login dialog, built in code: a column, in the scrolling root whose tag is the
 * page, under a bar with the back button and the title. pageMode is LoginManager.mode while the
 * page shows.
 */
class Page {
	final ScrollView root;
	final LinearLayout column;
	final Button back;
	final TextView title;
	int pageMode = LoginManager.mode;

	Page(Context context, String text) {
		column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		column.setBackgroundColor(Color.WHITE);
		column.setPadding(32, 32, 32, 32);
		root = new ScrollView(context);
		root.addView(column);
		root.setTag(this);
		LinearLayout bar = new LinearLayout(context);
		column.addView(bar);
		// The back button gets no listener here; each page sets its own.
		back = button(bar, Texts.get("返回"), null);
		title = new TextView(context);
		title.setText(text);
		title.setTextSize(20);
		title.setTextColor(Color.BLACK);
		bar.addView(title);
	}

	Button button(ViewGroup parent, String text, View.OnClickListener click) {
		Button button = new Button(column.getContext());
		button.setText(text);
		button.setOnClickListener(click);
		parent.addView(button);
		return button;
	}

	Button button(String text, View.OnClickListener click) {
		return button(column, text, click);
	}

	Input input(String label, boolean password) {
		Input input = new Input(column.getContext(), label, password);
		column.addView(input);
		return input;
	}

	/** The agreement box, with the link that opens the terms. */
	CheckBox agreement(View.OnClickListener terms) {
		CheckBox box = new CheckBox(column.getContext());
		box.setText(Texts.get("我已閱讀並同意"));
		box.setTextColor(Color.BLACK);
		column.addView(box);
		button(Texts.get("會員規章和隱私協議"), terms);
		return box;
	}
}
