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
import com.welvaren.sdk.a_2;
import com.welvaren.sdk.c_2;
import com.welvaren.sdk.j;
import com.welvaren.sdk.base.b.r;
import com.welvaren.sdk.base.g.c;
import com.welvaren.sdk.base.g.d;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The login dialog D. Its pages (s) stand in F, the newest on top; the handlers LoginManager$N
 * answer their listeners, and the access$ statics are the steps they share.
 */
public class LoginManager {
	public static Context E;
	static Dialog D;
	public static LoginManager Z;
	static int h;
	static boolean a = true;
	static int A;
	static String B = "LoginManager";
	static o ab;
	static ArrayList ac;
	static String as = "session_expired_401";
	public static int f_3;
	static int g_3;
	static String j_2;
	static int p_2;
	static String v = "mail_default";
	static String w = "mail_urls";

	FrameLayout F;
	final Handler I = new Handler(Looper.getMainLooper());
	ac K;
	be O;
	d V;
	public WelvarenDialogListener X;
	n Y;
	int x;
	String y_2 = a_2.b("自動登入失敗，請重新登入");
	r z;
	int aa;
	boolean ai;
	boolean aj;
	long ak;
	TempUserManager an;
	boolean at;
	/** Wrong passwords by name; from the third on, a sign-in asks for the captcha. */
	private final HashMap<String, Integer> al = new HashMap<>();

	/** Opens the dialog: signs in the remembered user, else asks whether this device's guest starts at once. */
	public void e(WelvarenDialogListener listener) {
		Z = this;
		X = listener;
		ab = new o(E);
		a = !"0".equals(new c(E).a(E, "account_mode"));
		F = new FrameLayout(E);
		D = new Dialog(E, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
		D.setContentView(F);
		D.setOnKeyListener(new LoginManager$8(this));
		r();
		r last = ab.b(o.b_3);
		if (last != null) {
			access$2900(this, last, true);
			return;
		}
		WelvarenParameters params = new WelvarenParameters();
		params.add("guest_id", new TempUserManager(E, null).c());
		com.welvaren.xutils.a.a(E, j.a + "user/guest_check", params, new LoginManager$18(this));
	}

	/** Shows page on top: the page below slides out, then LoginManager$6 hides it. */
	void a(s page) {
		if (!page.e.hasOnClickListeners())
			page.e.setOnClickListener(new LoginManager$9(this));
		View current = F.getChildCount() > 0 ? F.getChildAt(F.getChildCount() - 1) : null;
		F.addView(page.root);
		h = page.f;
		if (page instanceof ac)
			K = (ac) page;
		if (current == null || !D.isShowing()) {
			if (current != null)
				current.setVisibility(View.GONE);
			access$3300(this, page);
			return;
		}
		aj = true;
		Animation out = AnimationUtils.loadAnimation(E, android.R.anim.slide_out_right);
		out.setAnimationListener(new LoginManager$6(this, current, page.root));
		current.startAnimation(out);
	}

	/** Pushes the account page in a mode. */
	private void b(int mode) {
		a(new ac(E, mode, new LoginManager$11(this)));
	}

	public void a(String message) {
		if (V != null)
			V.a();
		V = new d(E);
		V.setMessage(message);
		V.setCancelable(false);
		V.show();
	}

	public void x() {
		if (V != null)
			V.a();
		x = 0;
	}

	void w() {
		x();
	}

	void r() {
		if (!D.isShowing())
			D.show();
	}

	void q() {
		D.dismiss();
	}

	/** The first page, alone. */
	public void c() {
		F.removeAllViews();
		K = null;
		if (a)
			b(1);
		else
			a(new ar(E, new LoginManager$13(this)));
	}

	/** Back one page; on the only page, the first page again. */
	public void A() {
		int count = F.getChildCount();
		if (count < 2) {
			c();
			return;
		}
		F.removeViewAt(count - 1);
		View below = F.getChildAt(count - 2);
		below.setVisibility(View.VISIBLE);
		s page = (s) below.getTag();
		h = page.f;
		if (page instanceof ac)
			K = (ac) page;
		access$3300(this, page);
	}

	/** Back key: true when a page went back. */
	boolean y() {
		if (F.getChildCount() < 2 && h <= 1)
			return false;
		A();
		return true;
	}

	void C() {
		b(4);
	}

	void D() {
		j_2 = K.b_4.h.getText().toString();
		b(10);
	}

	void E() {
		b(7);
	}

	void F() {
		a(new t(E, new LoginManager$12(this)));
	}

	void H() {
		b(8);
	}

	/** Hidden check: the SDK's version. */
	void G() {
		d.a(E, "SDK " + WelvarenSDK.SDK_VERSION);
	}

	/** Hidden check: switches the debug flag that s.d reads. */
	void K() {
		boolean debug = !com.welvaren.sdk.s.d(E);
		E.getSharedPreferences("welvaren_sdk", 0).edit().putBoolean("debug", debug).apply();
		d.a(E, "debug " + debug);
	}

	public void J() {
		a(a_2.b("遊客登入中..."));
		x = 3;
		an = new TempUserManager(E, new LoginManager$10(this));
		an.a();
	}

	ArrayList L() {
		ac = ab.a();
		return ac;
	}

	/** The fixed privacy page replaces the agreement where the device's language is not Chinese. */
	boolean M() {
		return !"zh".equals(Locale.getDefault().getLanguage());
	}

	LoginManager$BindInfo b() {
		return new LoginManager$BindInfo(z);
	}

	/** Signs in again through the provider of a user. */
	void b(String provider) {
		if ("fb".equals(provider)) {
			g_3 = 11;
			WelvarenSDK.getInstance().facebookSignIn((Activity) E, g_3);
		} else if ("google".equals(provider)) {
			f_3 = 15;
			WelvarenSDK.getInstance().googleSignInAccount((Activity) E);
		} else if ("vk".equals(provider)) {
			p.a = 14;
			VKSdk.logout();
			p.a().a((Activity) E);
		} else if ("apple".equals(provider)) {
			access$2700(this, E, 17);
		} else {
			c();
		}
	}

	/** A guest bind is pending. */
	boolean d() {
		return h == 2 || h == 7 || h == 8;
	}

	/** Signs in to the server with a provider's id and token (action 11 Facebook, 14 VK, 15 Google, 17 Apple), binding the guest when bind holds. */
	public void a(int action, boolean bind, String id, String token) {
		LoginManager$LoginTag tag = new LoginManager$LoginTag(this);
		tag.action = action;
		tag.name = id;
		tag.psw = token;
		if (bind) {
			LoginManager$BindInfo target = b();
			tag.game_user = target.b;
			tag.need_bind = "1";
			tag.game_bind_suid = target.a;
		}
		a(a_2.b("登入中..."));
		access$3100(this, tag);
	}

	private void a(LoginManager$LoginTag tag, h callback) {
		WelvarenParameters params = new WelvarenParameters();
		params.add("name", tag.name);
		params.add("psw", tag.psw);
		params.add("action", String.valueOf(tag.action));
		params.add("game_user", tag.game_user);
		params.add("need_bind", tag.need_bind);
		params.add("game_bind_suid", tag.game_bind_suid);
		params.add("captcha", tag.captcha);
		x = 3;
		com.welvaren.xutils.a.a(E, j.a + "user/login", params, callback);
	}

	static void access$2400(LoginManager manager, int code) {
		c_2.a(E, "guest_02", "guest_login_failed", String.valueOf(code));
	}

	/** Ends a sign-in: a guest sees the bind prompt, anyone else goes to the game. */
	static void access$2500(LoginManager manager, int action, r user) {
		Bundle result = new Bundle();
		result.putString("uid", user.uid);
		result.putString("name", user.a);
		result.putString("token", user.token);
		if (user.guest) {
			manager.Y = new LoginManager$22(manager, result);
			manager.a(a ? new bj(E, new LoginManager$15(manager)) : new bj(E, new LoginManager$14(manager)));
			return;
		}
		if (manager.X != null)
			manager.X.onComplete(result);
		manager.q();
	}

	/** A sign-in's answer: the user JSON, or Facebook's Bundle that still goes to the server. */
	static void access$2600(LoginManager manager, int action, JSONObject json, Bundle values) {
		if (values != null) {
			String token = values.getString("access_token");
			manager.a(action, h == 2, token, token);
			return;
		}
		if (json == null)
			return;
		r user = new r(json);
		manager.z = user;
		manager.al.remove(user.a);
		ab.a(user, user.a);
		ab.a(user, o.b_3);
		com.welvaren.sdk.base.login.a.h.a(json, new LoginManager$21(manager, action, user));
	}

	static void access$2700(LoginManager manager, Context context, int purpose) {
		p_2 = purpose;
		com.welvaren.sdk.base.ui.n.a((Activity) context,
				"https://appleid.apple.com/auth/authorize?response_type=code%20id_token&response_mode=fragment"
						+ WelvarenSDK.a(context, "apple_client_id"),
				"Apple", new LoginManager$IosLoginWelvarenDialogListenerImpl(manager));
	}

	static void access$2800(LoginManager manager, EditText input) {
		((InputMethodManager) E.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(input.getWindowToken(), 0);
	}

	/** Signs in a saved user with its token; with autoBox, in the auto-login box that the player may give up. */
	static void access$2900(LoginManager manager, r user, boolean autoBox) {
		manager.z = user;
		manager.ai = false;
		manager.a(autoBox ? user.a + a_2.b(" 自動登入中...") : a_2.b("登入中..."));
		LoginManager$LoginTag tag = new LoginManager$LoginTag(manager);
		tag.action = 3;
		tag.name = user.a;
		tag.psw = user.token;
		manager.a(tag, new LoginManager$17(manager, autoBox, user));
		if (autoBox) {
			manager.x = 2;
			manager.V.setCancelable(true);
			manager.V.setOnCancelListener(dialog -> {
				manager.ai = true;
				manager.x = 0;
				manager.c();
			});
		}
	}

	static void access$3000(LoginManager manager, r user, boolean autoBox, String message) {
		manager.r();
		manager.c();
		if (manager.K != null)
			manager.K.b_4.h.setText(user.a);
		d.a(E, message);
	}

	/** Sends a sign-in; a name with three wrong passwords first gets the captcha page. */
	static void access$3100(LoginManager manager, LoginManager$LoginTag tag) {
		Integer wrong = manager.al.get(tag.name);
		if (wrong != null && wrong >= 3 && tag.captcha == null) {
			manager.x();
			manager.O = new be(E, tag, new LoginManager$16(manager));
			manager.a(manager.O);
			return;
		}
		manager.a(tag, new LoginManager$SsjjRequestCallBacks(manager, tag));
	}

	static void access$3200(LoginManager manager, ac loginView) {
		if (!loginView.j()) {
			d.a(E, a_2.b("請先閱讀會員規章和隱私協議，並將其選中"));
			return;
		}
		g_3 = 11;
		WelvarenSDK.getInstance().facebookLogout();
		WelvarenSDK.getInstance().facebookSignIn((Activity) E, g_3);
	}

	static void access$3300(LoginManager manager, s page) {
		manager.I.post(new LoginManager$7(manager, page));
	}

	static void access$3400(LoginManager manager, String idToken, String code, int purpose) {
		manager.a(17, purpose == 7, idToken, code);
	}

	static boolean access$3500(LoginManager manager, String psw) {
		return psw.length() >= 6 && psw.length() <= 32;
	}

	static void access$3900(LoginManager manager, String name) {
		Integer wrong = manager.al.get(name);
		manager.al.put(name, wrong == null ? 1 : wrong + 1);
	}

	/** The "you can" dialog after a wrong password: find password, service, back. */
	static void access$4200(LoginManager manager, String title) {
		new AlertDialog.Builder(E).setTitle(title)
				.setPositiveButton(a_2.b("找回密碼"), new LoginManager$23(manager))
				.setNeutralButton(a_2.b("客服"), new LoginManager$20(manager))
				.setNegativeButton(a_2.b("返回"), new LoginManager$24(manager)).show();
	}

	static void access$4400(LoginManager manager, String message) {
		d.a(E, message);
	}
}
