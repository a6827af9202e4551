package com.welvaren.sdk.base.login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import android.webkit.WebView;

import com.welvaren.example.MainActivity;
import com.welvaren.net.WelvarenParameters;
import com.welvaren.sdk.base.b.User;
import com.welvaren.sdk.ServerUrls;
import com.welvaren.stubs.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** The test helper: the stand-in server, the example game's Activity, and the player's hands. */
@RunWith(RobolectricTestRunner.class)
public abstract class Player {
	static StandInServer server;
	MainActivity game;

	@Before
	public void pointAtServer() throws Exception {
		server = StandInServer.get();
		ServerUrls.api = server.base + "api/";
		ServerUrls.web = server.base + "web/";
	}

	/** Starts the game, which opens the login dialog, and waits for its first page or box. */
	void start() {
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	void firstPage() {
		start();
		waitFor(() -> page() instanceof AccountPage);
	}

	static void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		if (!done.getAsBoolean())
			throw new AssertionError("timed out");
	}

	/** The page on top of the dialog. */
	static Page page() {
		ViewGroup pages = LoginManager.instance.pages;
		return pages.getChildCount() == 0 ? null : (Page) pages.getChildAt(pages.getChildCount() - 1).getTag();
	}

	static View find(View root, Predicate<View> wanted) {
		if (wanted.test(root) && root.getVisibility() == View.VISIBLE)
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), wanted);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The web view of the newest dialog. */
	static WebView web() {
		return (WebView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof WebView);
	}

	/** Plays a provider's page: it redirects the web dialog to the SDK's callback. */
	static void redirect(String parameters) {
		shadowOf(web()).getWebViewClient().shouldOverrideUrlLoading(web(), ServerUrls.web + "callback" + parameters);
		idle();
	}

	/** The newest message dialog on screen, not counting the progress box. */
	static AlertDialog alert() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog) && shown.get(i).isShowing())
				return (AlertDialog) shown.get(i);
		return null;
	}

	/** Waits until the running request has answered. */
	static void answered() {
		waitFor(() -> LoginManager.instance.running == 0);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	String status() {
		return game.status.getText().toString();
	}

	/** Registers an account on the server, as another device would, and gives its user. */
	static User account(String name, String psw, int action) throws Exception {
		WelvarenParameters params = new WelvarenParameters();
		params.add("name", name);
		params.add("psw", psw);
		params.add("action", String.valueOf(action));
		String answer = com.welvaren.sdk.NetUtil.request(null, ServerUrls.api + "user/login", "POST", params, null);
		return new User(new JSONObject(new JSONObject(answer).getString("content")));
	}

	/** The button with this text on the page on top. */
	static View button(String text) {
		View view = find(page().column, v -> v instanceof Button && text.equals(((Button) v).getText().toString()));
		assertNotNull("no " + text + " on the page", view);
		return view;
	}

	/** Taps the button with this text on the page on top. */
	static void tap(String text) {
		button(text).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Ticks the agreement and signs in as this device's guest. */
	static void guest() {
		tap("我已閱讀並同意");
		tap("遊客登入");
		answered();
	}

	/** Types name and password on the account page and taps its login button. */
	static void login(String name, String psw) {
		type(name, psw);
		tap("登入");
	}

	/** Types name and password on the account page. */
	static void type(String name, String psw) {
		LoginManager.instance.accountPage.nameInput.field.setText(name);
		LoginManager.instance.accountPage.passwordInput.field.setText(psw);
	}
}
