package com.welvaren.sdk.base.login;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.welvaren.sdk.a_2;
import com.welvaren.sdk.base.b.r;

/**
 * The account page. Its mode f: 1 login, 4 register, 7 login and bind, 8 register and bind,
 * 9 forgot password, 10 mail sent; the submit button sends the mode as its type.
 */
class ac extends s {
	private static final int[] MODES = { 1, 4, 7, 8, 9, 10 };
	private static final String[] TITLES = { "帳號登入", "註冊帳號", "登入並綁定", "註冊並綁定", "找回密碼", "郵件已發送" };
	private static final String[] SUBMITS = { "登入", "註冊", "登入並綁定", "註冊並綁定", "發送郵件", "重發郵件" };
	final ae b_4;
	final ae c;
	private final ap listener;
	private final CheckBox agree;
	private final LinearLayout users;
	private final Button submit, userList, mailbox, forgot, reg, guest;
	private final View[] signIns;

	ac(Context context, int mode, ap listener) {
		super(context, "");
		this.listener = listener;
		title.setOnClickListener(v -> {
			if (f == 4)
				listener.onClickTitleReg();
			else
				listener.onClickTitleLogin();
		});
		title.setOnLongClickListener(v -> {
			if (f == 4)
				listener.onLongClickTitleReg();
			else
				listener.onLongClickTitle();
			return true;
		});
		b_4 = a(a_2.b("帳號"), false);
		b_4.g.setOnLongClickListener(v -> {
			listener.onLongClickIconUser();
			return true;
		});
		userList = a(b_4, "▼", v -> k());
		users = new LinearLayout(context);
		users.setOrientation(LinearLayout.VERTICAL);
		g.addView(users);
		c = a(a_2.b("密碼"), true);
		c.g.setOnLongClickListener(v -> {
			listener.onLongClickIconPsw();
			return true;
		});
		agree = a(v -> listener.onClickSubmit(this, 12, text(b_4), text(c)));
		submit = a("", v -> listener.onClickSubmit(this, f, text(b_4), text(c)));
		submit.setOnLongClickListener(v -> {
			listener.onLongClickSubmit();
			return true;
		});
		mailbox = a(a_2.b("登入信箱"), v -> listener.onEnterMailBox(this, LoginManager.j_2, f));
		forgot = a(a_2.b("忘記密碼"), v -> a(9));
		reg = a("", v -> listener.onClickReg(this));
		guest = a(a_2.b("遊客登入"), v -> listener.onClickTemp(this));
		guest.setOnLongClickListener(v -> {
			listener.onLongClickTemp();
			return true;
		});
		signIns = new View[] { a("Facebook", v -> listener.onClickFBSubmit(this, f)),
				a("Google", v -> listener.onClickGSubmit(this, f)), a("VK", v -> listener.onClickVKSubmit(this, f)),
				a("Apple", v -> listener.onClickAppleSubmit(this, f)) };
		a(mode);
		a(mode == 1);
	}

	private static String text(ae input) {
		return input.h.getText().toString();
	}

	/** Shows the page in a mode, and makes it the mode on show. */
	void a(int mode) {
		f = LoginManager.h = mode;
		int i = 0;
		while (MODES[i] != mode)
			i++;
		title.setText(a_2.b(TITLES[i]));
		submit.setText(a_2.b(SUBMITS[i]));
		reg.setText(a_2.b(mode == 1 ? "註冊帳號" : mode == 8 ? "已有帳號？登入並綁定" : "返回註冊並綁定"));
		show(b_4, mode != 10);
		show(c, mode < 9);
		show(userList, mode == 1);
		show(forgot, mode == 1);
		show(guest, mode == 1);
		show(reg, mode == 1 || mode == 7 || mode == 8);
		show(mailbox, mode == 10);
	}

	private static void show(View view, boolean shown) {
		view.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	/** Shows or hides the Facebook, Google, VK and Apple buttons. */
	void a(boolean shown) {
		for (View button : signIns)
			show(button, shown);
	}

	/** Clears the inputs. */
	void a() {
		b_4.h.setText("");
		c.h.setText("");
	}

	int f() {
		return f;
	}

	boolean j() {
		return agree.isChecked();
	}

	/** Asks for the password again. */
	void i() {
		c.h.requestFocus();
	}

	/** Opens or closes the list of saved users: picking one signs it in, × deletes it. */
	private void k() {
		if (users.getChildCount() > 0) {
			users.removeAllViews();
			return;
		}
		for (Object saved : listener.onGetUserList(this)) {
			r user = (r) saved;
			LinearLayout row = new LinearLayout(g.getContext());
			users.addView(row);
			a(row, user.a, v -> {
				listener.onClickUser(this, user);
				b_4.h.setText(user.a);
				users.removeAllViews();
				listener.onClickSubmit(this, 3, user.a, "");
			});
			a(row, "×", v -> {
				listener.onDeleteUser(this, user);
				users.removeView(row);
			});
		}
	}
}
