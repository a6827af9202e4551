/*
 * Runs the login dialog. open() builds a Dialog around a FrameLayout of stacked pages, then either
 * signs in the remembered user or asks the server whether this device's guest should start. Every
 * sign-in goes through sendLogin and send to user/login, and running records what is in flight for
 * the Back key. Answers arrive through handleLogin, which saves the user and passes the limit
 * check to finishLogin. There a guest meets a bind prompt and anyone else goes to the game's
 * listener. Static fields such as context, dialog and mode are shared by all handler classes.
 */
package com.welvaren.sdk.base.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.vk.sdk.VKSdk;
import com.welvaren.net.WelvarenDialogListener;
import com.welvaren.net.WelvarenParameters;
import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.Texts;
import com.welvaren.sdk.StepLog;
import com.welvaren.sdk.ServerUrls;
import com.welvaren.sdk.base.b.User;
import com.welvaren.sdk.base.g.Config;
import com.welvaren.sdk.base.g.Prompt;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The login dialog. Its pages stand in pages, the newest on top; the handlers LoginManager$...
 * answer their listeners, and the static methods at the end are the steps they share.
 */
public class LoginManager {
	/**
	 * Read by open() and by every handler; the sign-in and web steps cast it to Activity, so it
	 * must be one.
	 */
	public static Context context;
	static Dialog dialog;
	public static LoginManager instance;
	/**
	 * The pageMode of the page on top, set by showPage and back(); pageBack, isBindPending,
	 * handleLogin and the back-button logs read it.
	 */
	static int mode;
	/**
	 * open() clears it only when the config value account_mode is "0"; it chooses between the
	 * account page and the short-mode page, and picks the bind prompt's handler.
	 */
	static boolean accountMode = true;
	static int serverErrors;
	static String TAG = "LoginManager";
	static SavedUsers savedUsers;
	static ArrayList savedUserList;
	static String sessionExpired = "session_expired_401";
	public static int googlePurpose;
	static int facebookPurpose;
	static String mail;
	static int applePurpose;
	static String mailDefaultKey = "mail_default";
	static String mailUrlsKey = "mail_urls";

	FrameLayout pages;
	final Handler handler = new Handler(Looper.getMainLooper());
	AccountPage accountPage;
	CaptchaPage captchaPage;
	Prompt progress;
	public WelvarenDialogListener gameListener;
	PendingGuestResult pendingGuest;
	/**
	 * 0 when idle, 3 while a sign-in or guest login is sent, 2 while the auto-login box waits;
	 * hideProgress resets it, and the Back key cancels requests in states 2 and 3.
	 */
	int running;
	String autoLoginFailedText = Texts.get("自動登入失敗，請重新登入");
	User lastUser;
	int submitType;
	/**
	 * Set when the player cancels the auto-login box; LoginManager$AutoLoginCallback then ignores
	 * the late answer.
	 */
	boolean autoLoginGivenUp;
	/**
	 * True from the start of a page slide until LoginManager$FocusPage runs.
	 */
	boolean switching;
	long lastBackTime;
	TempUserManager tempUserManager;
	boolean userListChanged;
	/** Wrong passwords by name; from the third on, a sign-in asks for the captcha. */
	private final HashMap<String, Integer> wrongPasswords = new HashMap<>();

	/** Opens the dialog: signs in the remembered user, else asks whether this device's guest starts at once. */
	public void open(WelvarenDialogListener listener) {
		instance = this;
		gameListener = listener;
		savedUsers = new SavedUsers(context);
		// Any other value of account_mode, including none at all, keeps account mode on.
		accountMode = !"0".equals(new Config(context).get(context, "account_mode"));
		pages = new FrameLayout(context);
		dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
		dialog.setContentView(pages);
		dialog.setOnKeyListener(new LoginManager$BackKeyListener(this));
		showDialog();
		// A saved last user skips the guest check and signs in with its token in the cancellable
		// box.
		User last = savedUsers.get(SavedUsers.lastUserKey);
		if (last != null) {
			autoLogin(this, last, true);
			return;
		}
		WelvarenParameters params = new WelvarenParameters();
		// This TempUserManager has no listener and is built only to read the guest id.
		params.add("guest_id", new TempUserManager(context, null).getGuestId());
		com.welvaren.xutils.HttpUtils.send(context, ServerUrls.api + "user/guest_check", params, new LoginManager$GuestCheckCallback(this));
	}

	/** Shows page on top: the page below slides out, then LoginManager$PageOutListener hides it. */
	void showPage(Page page) {
		if (!page.back.hasOnClickListeners())
			page.back.setOnClickListener(new LoginManager$BackClickListener(this));
		// The old top view is taken before the new root is added, so it is the one that slides
		// out.
		View current = pages.getChildCount() > 0 ? pages.getChildAt(pages.getChildCount() - 1) : null;
		pages.addView(page.root);
		mode = page.pageMode;
		if (page instanceof AccountPage)
			accountPage = (AccountPage) page;
		// With no page below, or with the dialog hidden, there is nothing to animate: the old view
		// is hidden at once and the new page focused.
		if (current == null || !dialog.isShowing()) {
			if (current != null)
				current.setVisibility(View.GONE);
			pageShown(this, page);
			return;
		}
		switching = true;
		Animation out = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
		out.setAnimationListener(new LoginManager$PageOutListener(this, current, page.root));
		current.startAnimation(out);
	}

	/** Pushes the account page in a mode. */
	private void showAccountPage(int mode) {
		showPage(new AccountPage(context, mode, new LoginManager$AccountPageHandler(this)));
	}

	public void showProgress(String message) {
		// Only one progress prompt exists, so a new message closes the old one first; it starts
		// not cancellable, and autoLogin turns that on for its box.
		if (progress != null)
			progress.close();
		progress = new Prompt(context);
		progress.setMessage(message);
		progress.setCancelable(false);
		progress.show();
	}

	public void hideProgress() {
		if (progress != null)
			progress.close();
		// Closing the progress also marks nothing as running, which takes the Back key out of its
		// cancel path.
		running = 0;
	}

	void hideAutoLoginBox() {
		hideProgress();
	}

	void showDialog() {
		if (!dialog.isShowing())
			dialog.show();
	}

	void dismissDialog() {
		dialog.dismiss();
	}

	/** The first page, alone. */
	public void showFirstPage() {
		// Removing every view first leaves the first page as the only page, so back() from it
		// rebuilds it again.
		pages.removeAllViews();
		accountPage = null;
		if (accountMode)
			showAccountPage(1);
		else
			showPage(new ShortModePage(context, new LoginManager$ShortModePageHandler(this)));
	}

	/** Back one page; on the only page, the first page again. */
	public void back() {
		int count = pages.getChildCount();
		// With only one page there is nothing below to reveal, so the first page is rebuilt.
		if (count < 2) {
			showFirstPage();
			return;
		}
		// The top view is removed without animation and the one below is made visible again; its
		// tag must hold its Page.
		pages.removeViewAt(count - 1);
		View below = pages.getChildAt(count - 2);
		below.setVisibility(View.VISIBLE);
		Page page = (Page) below.getTag();
		mode = page.pageMode;
		if (page instanceof AccountPage)
			accountPage = (AccountPage) page;
		pageShown(this, page);
	}

	/** Back key: true when a page went back. */
	boolean pageBack() {
		// A single page of mode 1 or lower returns false, so the key listener moves on to its
		// cancel checks; a single page of a higher mode is replaced by the first page.
		if (pages.getChildCount() < 2 && mode <= 1)
			return false;
		back();
		return true;
	}

	void showRegister() {
		showAccountPage(4);
	}

	void showMailSent() {
		// Reads accountPage, so an account page must exist; the typed name is kept in mail.
		mail = accountPage.nameInput.field.getText().toString();
		showAccountPage(10);
	}

	void showLoginBind() {
		showAccountPage(7);
	}

	void showRegisterBindPage() {
		showPage(new RegisterBindPage(context, new LoginManager$RegisterBindPageHandler(this)));
	}

	void showRegisterBind() {
		showAccountPage(8);
	}

	/** Hidden check: the SDK's version. */
	void showVersion() {
		Prompt.toast(context, "SDK " + WelvarenSDK.SDK_VERSION);
	}

	/** Hidden check: switches the debug flag that NetUtil.isDebug reads. */
	void toggleDebug() {
		// Writes the opposite of what NetUtil.isDebug reports now, under the key debug.
		boolean debug = !com.welvaren.sdk.NetUtil.isDebug(context);
		context.getSharedPreferences("welvaren_sdk", Context.MODE_PRIVATE).edit().putBoolean("debug", debug).apply();
		Prompt.toast(context, "debug " + debug);
	}

	public void guestLogin() {
		showProgress(Texts.get("遊客登入中..."));
		// running 3 puts the Back key in its cancel path while the guest login runs.
		running = 3;
		tempUserManager = new TempUserManager(context, new LoginManager$GuestLoginListener(this));
		tempUserManager.login();
	}

	ArrayList getUserList() {
		savedUserList = savedUsers.list();
		return savedUserList;
	}

	/** The fixed privacy page replaces the agreement where the device's language is not Chinese. */
	boolean usePrivacyPage() {
		return !"zh".equals(Locale.getDefault().getLanguage());
	}

	LoginManager$BindInfo bindInfo() {
		// Built from lastUser on each call; with no last user both names are null and isSignedIn
		// is false.
		return new LoginManager$BindInfo(lastUser);
	}

	/** Signs in again through the provider of a user. */
	void signInAgain(String provider) {
		// Each provider gets the purpose of a plain sign-in (Facebook 11, Google 15, VK 14, Apple
		// 17), the same numbers that providerLogin sends as action.
		if ("fb".equals(provider)) {
			facebookPurpose = 11;
			WelvarenSDK.getInstance().facebookSignIn((Activity) context, facebookPurpose);
		} else if ("google".equals(provider)) {
			googlePurpose = 15;
			WelvarenSDK.getInstance().googleSignInAccount((Activity) context);
		} else if ("vk".equals(provider)) {
			VKLogin.purpose = 14;
			VKSdk.logout();
			VKLogin.getInstance().login((Activity) context);
		} else if ("apple".equals(provider)) {
			appleSignIn(this, context, 17);
		} else {
			showFirstPage();
		}
	}

	/** A guest bind is pending. */
	boolean isBindPending() {
		return mode == 2 || mode == 7 || mode == 8;
	}

	/** Signs in to the server with a provider's id and token (action 11 Facebook, 14 VK, 15 Google, 17 Apple), binding the guest when bind holds. */
	public void providerLogin(int action, boolean bind, String id, String token) {
		LoginManager$LoginTag tag = new LoginManager$LoginTag(this);
		tag.action = action;
		// The provider's id goes out as name and its token as psw.
		tag.name = id;
		tag.psw = token;
		if (bind) {
			LoginManager$BindInfo target = bindInfo();
			tag.game_user = target.userName;
			tag.need_bind = "1";
			tag.game_bind_suid = target.guestUid;
		}
		showProgress(Texts.get("登入中..."));
		sendLogin(this, tag);
	}

	private void send(LoginManager$LoginTag tag, LoginCallback callback) {
		WelvarenParameters params = new WelvarenParameters();
		params.add("name", tag.name);
		params.add("psw", tag.psw);
		params.add("action", String.valueOf(tag.action));
		params.add("game_user", tag.game_user);
		params.add("need_bind", tag.need_bind);
		params.add("game_bind_suid", tag.game_bind_suid);
		params.add("captcha", tag.captcha);
		// Every request sets running to 3; autoLogin may lower it to 2 afterwards.
		running = 3;
		com.welvaren.xutils.HttpUtils.send(context, ServerUrls.api + "user/login", params, callback);
	}

	static void logGuestFailure(LoginManager manager, int code) {
		StepLog.send(context, "guest_02", "guest_login_failed", String.valueOf(code));
	}

	/** Ends a sign-in: a guest sees the bind prompt, anyone else goes to the game. */
	static void finishLogin(LoginManager manager, int action, User user) {
		Bundle result = new Bundle();
		result.putString("uid", user.uid);
		result.putString("name", user.name);
		result.putString("token", user.token);
		// A guest's Bundle is held in pendingGuest and the dialog stays open on the bind prompt;
		// the game gets the Bundle only when a prompt action calls onCancel.
		if (user.guest) {
			manager.pendingGuest = new LoginManager$GuestResult(manager, result);
			manager.showPage(accountMode ? new BindPrompt(context, new LoginManager$BindPromptHandler(manager)) : new BindPrompt(context, new LoginManager$ShortBindPromptHandler(manager)));
			return;
		}
		if (manager.gameListener != null)
			manager.gameListener.onComplete(result);
		// The dialog closes whether or not a game listener is set.
		manager.dismissDialog();
	}

	/** A sign-in's answer: the user JSON, or Facebook's Bundle that still goes to the server. */
	static void handleLogin(LoginManager manager, int action, JSONObject json, Bundle values) {
		if (values != null) {
			// A provider's values carry an access token, which is sent as both id and token, with
			// binding only while the page mode is 2.
			String token = values.getString("access_token");
			manager.providerLogin(action, mode == 2, token, token);
			return;
		}
		if (json == null)
			return;
		User user = new User(json);
		manager.lastUser = user;
		// A successful sign-in clears that name's wrong-password count, so its next sign-in needs
		// no captcha.
		manager.wrongPasswords.remove(user.name);
		// The user is saved twice: under its name for the user list, and under lastUserKey for the
		// next open().
		savedUsers.put(user, user.name);
		savedUsers.put(user, SavedUsers.lastUserKey);
		com.welvaren.sdk.base.login.a.LimitLevel.check(json, new LoginManager$LimitHandler(manager, action, user));
	}

	static void appleSignIn(LoginManager manager, Context context, int purpose) {
		// applePurpose is kept for the web page's listener; as appleLogin shows, 7 makes the
		// result bind the guest.
		applePurpose = purpose;
		com.welvaren.sdk.base.ui.WebPage.open((Activity) context,
				"https://appleid.apple.com/auth/authorize?response_type=code%20id_token&response_mode=fragment"
						+ WelvarenSDK.clientParams(context, "apple_client_id"),
				"Apple", new LoginManager$IosLoginWelvarenDialogListenerImpl(manager));
	}

	static void hideKeyboard(LoginManager manager, EditText input) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(input.getWindowToken(), 0);
	}

	/** Signs in a saved user with its token; with autoBox, in the auto-login box that the player may give up. */
	static void autoLogin(LoginManager manager, User user, boolean autoBox) {
		manager.lastUser = user;
		manager.autoLoginGivenUp = false;
		manager.showProgress(autoBox ? user.name + Texts.get(" 自動登入中...") : Texts.get("登入中..."));
		LoginManager$LoginTag tag = new LoginManager$LoginTag(manager);
		tag.action = 3;
		tag.name = user.name;
		tag.psw = user.token;
		manager.send(tag, new LoginManager$AutoLoginCallback(manager, autoBox, user));
		// running becomes 2 only after send has set it to 3, so the Back key treats the box as an
		// auto sign-in.
		if (autoBox) {
			manager.running = 2;
			manager.progress.setCancelable(true);
			// Cancelling the box flags the answer to be ignored, frees running and shows the first
			// page at once.
			manager.progress.setOnCancelListener(dialog -> {
				manager.autoLoginGivenUp = true;
				manager.running = 0;
				manager.showFirstPage();
			});
		}
	}

	static void autoLoginFailed(LoginManager manager, User user, boolean autoBox, String message) {
		manager.showDialog();
		manager.showFirstPage();
		// The failed user's name goes back into the account page's name field; in short mode there
		// is no account page, and only the toast shows.
		if (manager.accountPage != null)
			manager.accountPage.nameInput.field.setText(user.name);
		Prompt.toast(context, message);
	}

	/** Sends a sign-in; a name with three wrong passwords first gets the captcha page. */
	static void sendLogin(LoginManager manager, LoginManager$LoginTag tag) {
		Integer wrong = manager.wrongPasswords.get(tag.name);
		// After three countWrongPassword calls for a name, its next tag without a captcha opens
		// the captcha page; the tag from LoginManager$CaptchaHandler carries a captcha and is
		// sent.
		if (wrong != null && wrong >= 3 && tag.captcha == null) {
			// The progress closes first, which also sets running to 0 while the captcha page
			// waits.
			manager.hideProgress();
			manager.captchaPage = new CaptchaPage(context, tag, new LoginManager$CaptchaHandler(manager));
			manager.showPage(manager.captchaPage);
			return;
		}
		manager.send(tag, new LoginManager$SsjjRequestCallBacks(manager, tag));
	}

	static void facebookLogin(LoginManager manager, AccountPage loginView) {
		if (!loginView.isAgreed()) {
			Prompt.toast(context, Texts.get("請先閱讀會員規章和隱私協議，並將其選中"));
			return;
		}
		facebookPurpose = 11;
		WelvarenSDK.getInstance().facebookLogout();
		WelvarenSDK.getInstance().facebookSignIn((Activity) context, facebookPurpose);
	}

	static void pageShown(LoginManager manager, Page page) {
		// Focus is posted rather than done now, so it runs after the current UI step finishes.
		manager.handler.post(new LoginManager$FocusPage(manager, page));
	}

	static void appleLogin(LoginManager manager, String idToken, String code, int purpose) {
		// Purpose 7 turns on binding; the id token is sent as name and the code as psw.
		manager.providerLogin(17, purpose == 7, idToken, code);
	}

	static boolean isPasswordValid(LoginManager manager, String psw) {
		// Counts UTF-16 chars: 6 to 32 inclusive pass.
		return psw.length() >= 6 && psw.length() <= 32;
	}

	static void countWrongPassword(LoginManager manager, String name) {
		Integer wrong = manager.wrongPasswords.get(name);
		// A name's first miss stores 1 and each later miss adds 1; the count drops only when
		// handleLogin succeeds for that name.
		manager.wrongPasswords.put(name, wrong == null ? 1 : wrong + 1);
	}

	/** The "you can" dialog after a wrong password: find password, service, back. */
	static void showYouCanDialog(LoginManager manager, String title) {
		new AlertDialog.Builder(context).setTitle(title)
				.setPositiveButton(Texts.get("找回密碼"), new LoginManager$FindPasswordClickListener(manager))
				.setNeutralButton(Texts.get("客服"), new LoginManager$ServiceClickListener(manager))
				.setNegativeButton(Texts.get("返回"), new LoginManager$DialogBackClickListener(manager)).show();
	}

	static void showError(LoginManager manager, String message) {
		Prompt.toast(context, message);
	}
}
