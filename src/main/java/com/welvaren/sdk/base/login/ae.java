package com.welvaren.sdk.base.login;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An input of a page: its label g (the field's icon) and the field h. */
class ae extends LinearLayout {
	final TextView g;
	final EditText h;

	ae(Context context, String label, boolean password) {
		super(context);
		g = new TextView(context);
		g.setText(label);
		g.setTextColor(Color.BLACK);
		addView(g);
		h = new EditText(context);
		h.setHint(label);
		h.setSingleLine();
		if (password)
			h.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		addView(h, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}
}
