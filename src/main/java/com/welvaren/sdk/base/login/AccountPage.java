/*
 * Builds one page of login controls and changes which of them are shown as the mode changes. Every
 * tap or long press goes to the AccountPageListener together with the page, the current mode or
 * the typed texts. The page itself only switches modes and lists saved users. setMode keeps
 * LoginManager.mode equal to the page's mode, and the handler reads that field.
 */
package com.welvaren.sdk.base.login;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.welvaren.sdk.Texts;
import com.welvaren.sdk.base.b.User;

/**
 * The account page. Its mode: 1 login, 4 register, 7 login and bind, 8 register and bind,
 * 9 forgot password, 10 mail sent; the submit button sends the mode as its type.
 */
class AccountPage extends Page {
	/**
	 * MODES, TITLES and SUBMITS are parallel arrays: the index of a mode in MODES picks its title
	 * and its button text.
	 */
	private static final int[] MODES = { 1, 4, 7, 8, 9, 10 };
	private static final String[] TITLES = { "帳號登入", "註冊帳號", "登入並綁定", "註冊並綁定", "找回密碼", "郵件已發送" };
	private static final String[] SUBMITS = { "登入", "註冊", "登入並綁定", "註冊並綁定", "發送郵件", "重發郵件" };
	final Input nameInput;
	final Input passwordInput;
	private final AccountPageListener listener;
	private final CheckBox agree;
	private final LinearLayout users;
	private final Button submit, userList, mailbox, forgot, reg, guest;
	private final View[] signIns;

	AccountPage(Context context, int mode, AccountPageListener listener) {
		super(context, "");
		this.listener = listener;
		// pageMode is read at tap time, so the register page routes taps and long presses
		// differently from every other mode.
		title.setOnClickListener(v -> {
			if (pageMode == 4)
				listener.onClickTitleReg();
			else
				listener.onClickTitleLogin();
		});
		title.setOnLongClickListener(v -> {
			if (pageMode == 4)
				listener.onLongClickTitleReg();
			else
				listener.onLongClickTitle();
			return true;
		});
		nameInput = input(Texts.get("帳號"), false);
		nameInput.icon.setOnLongClickListener(v -> {
			listener.onLongClickIconUser();
			return true;
		});
		userList = button(nameInput, "▼", v -> toggleUsers());
		users = new LinearLayout(context);
		users.setOrientation(LinearLayout.VERTICAL);
		column.addView(users);
		passwordInput = input(Texts.get("密碼"), true);
		passwordInput.icon.setOnLongClickListener(v -> {
			listener.onLongClickIconPsw();
			return true;
		});
		// The agreement's link submits type 12, which opens the terms instead of signing in.
		agree = agreement(v -> listener.onClickSubmit(this, 12, text(nameInput), text(passwordInput)));
		submit = button("", v -> listener.onClickSubmit(this, pageMode, text(nameInput), text(passwordInput)));
		submit.setOnLongClickListener(v -> {
			listener.onLongClickSubmit();
			return true;
		});
		mailbox = button(Texts.get("登入信箱"), v -> listener.onEnterMailBox(this, LoginManager.mail, pageMode));
		// Forgot password switches this same page to mode 9 rather than opening a new page.
		forgot = button(Texts.get("忘記密碼"), v -> setMode(9));
		reg = button("", v -> listener.onClickReg(this));
		guest = button(Texts.get("遊客登入"), v -> listener.onClickTemp(this));
		guest.setOnLongClickListener(v -> {
			listener.onLongClickTemp();
			return true;
		});
		signIns = new View[] { button("Facebook", v -> listener.onClickFBSubmit(this, pageMode)),
				button("Google", v -> listener.onClickGSubmit(this, pageMode)), button("VK", v -> listener.onClickVKSubmit(this, pageMode)),
				button("Apple", v -> listener.onClickAppleSubmit(this, pageMode)) };
		setMode(mode);
		// The sign-in buttons show only if the page starts in mode 1, and later setMode calls
		// leave them as they are.
		showSignIns(mode == 1);
	}

	private static String text(Input input) {
		return input.field.getText().toString();
	}

	/** Shows the page in a mode, and makes it the mode on show. */
	void setMode(int mode) {
		pageMode = LoginManager.mode = mode;
		int i = 0;
		// The search stops at the first match, so mode must be one of MODES; for example, mode 8
		// stops at index 3.
		while (MODES[i] != mode)
			i++;
		title.setText(Texts.get(TITLES[i]));
		submit.setText(Texts.get(SUBMITS[i]));
		// Only modes 1, 7 and 8 show this button. In mode 8 it offers the login-and-bind page, and
		// in mode 7 a return to register and bind.
		reg.setText(Texts.get(mode == 1 ? "註冊帳號" : mode == 8 ? "已有帳號？登入並綁定" : "返回註冊並綁定"));
		// Example for mode 9: the name is shown, while the password, user list, forgot, guest, reg
		// and mailbox controls are hidden.
		show(nameInput, mode != 10);
		show(passwordInput, mode < 9);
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
	void showSignIns(boolean shown) {
		for (View button : signIns)
			show(button, shown);
	}

	/** Clears the inputs. */
	void clearInputs() {
		nameInput.field.setText("");
		passwordInput.field.setText("");
	}

	int getMode() {
		return pageMode;
	}

	boolean isAgreed() {
		return agree.isChecked();
	}

	/** Asks for the password again. */
	void askPassword() {
		passwordInput.field.requestFocus();
	}

	/** Opens or closes the list of saved users: picking one signs it in, × deletes it. */
	private void toggleUsers() {
		// A second tap closes the open list and does not reload it.
		if (users.getChildCount() > 0) {
			users.removeAllViews();
			return;
		}
		for (Object saved : listener.onGetUserList(this)) {
			User user = (User) saved;
			LinearLayout row = new LinearLayout(column.getContext());
			users.addView(row);
			button(row, user.name, v -> {
				listener.onClickUser(this, user);
				nameInput.field.setText(user.name);
				users.removeAllViews();
				// Picking a user submits type 3 with an empty password, and the handler then signs
				// in that saved account.
				listener.onClickSubmit(this, 3, user.name, "");
			});
			button(row, "×", v -> {
				listener.onDeleteUser(this, user);
				users.removeView(row);
			});
		}
	}
}
