/*
 * A row holding a label and a one-line field that uses the same text as its hint. The field's
 * width of 0 with weight 1 gives it all the width the label leaves, and password input is masked.
 */
package com.welvaren.sdk.base.login;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An input of a page: its label (the field's icon) and the field. */
class Input extends LinearLayout {
	final TextView icon;
	final EditText field;

	Input(Context context, String label, boolean password) {
		super(context);
		icon = new TextView(context);
		icon.setText(label);
		icon.setTextColor(Color.BLACK);
		addView(icon);
		field = new EditText(context);
		field.setHint(label);
		field.setSingleLine();
		if (password)
			field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}
}
