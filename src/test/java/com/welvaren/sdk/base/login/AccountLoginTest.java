/*
 * Drives the login dialog end to end under Robolectric against a test server. It reads the outcome
 * from the status text, toasts, alerts, LoginManager's static state and the saved users.
 */
package com.welvaren.sdk.base.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.welvaren.sdk.ServerUrls;

import org.junit.Test;

/** Account login, register, captcha. */
public class AccountLoginTest extends Player {
	@Test
	public void loginGivesTheUserToTheGame() throws Exception {
		String uid = account("bob", "secret1", 4).uid;
		firstPage();
		tap("我已閱讀並同意");
		login("bob", "secret1");
		// Signing in saves the user as the last one and closes the dialog.
		waitFor(() -> status().equals("signed in: bob uid " + uid));
		assertEquals("bob", LoginManager.savedUsers.get(SavedUsers.lastUserKey).name);
		assertTrue(!LoginManager.dialog.isShowing());
	}

	@Test
	public void loginChecksBeforeSendingAndAfterAWrongPassword() throws Exception {
		account("bea", "secret1", 4);
		firstPage();
		login("bea", "secret1");
		// Each check fails before any request is sent: an unticked box, an empty name, an empty
		// password and a 5-character password, one below the 6 allowed. running stays 0
		// throughout.
		assertEquals("請先閱讀會員規章和隱私協議，並將其選中", toast());
		tap("我已閱讀並同意");
		login("", "secret1");
		assertEquals("請輸入用戶名或郵箱", toast());
		login("bea", "");
		assertEquals("請輸入密碼", toast());
		login("bea", "12345");
		assertEquals("請輸入6-32位密碼", toast());
		assertEquals(0, LoginManager.instance.running);
		login("bea", "wrong12");
		answered();
		AlertDialog youCan = alert();
		assertEquals("您可以：", shadowOf(youCan).getTitle().toString());
		// A wrong password clears the password field and offers choices in an alert.
		assertEquals("", LoginManager.instance.accountPage.passwordInput.field.getText().toString());
		youCan.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(!youCan.isShowing());
		int serverErrors = LoginManager.serverErrors;
		// Against this base each login counts as a server error, and after three the region tip
		// appears.
		ServerUrls.api = server.base + "api/v0/";
		for (int i = 0; i < 3; i++) {
			login("bea", "secret1");
			answered();
		}
		assertEquals(serverErrors + 3, LoginManager.serverErrors);
		assertTrue(shadowOf(alert()).getMessage().toString().startsWith("伺服器連線異常"));
		ServerUrls.api = server.base + "gone/";
		login("bea", "secret1");
		// A missing endpoint reaches the game as an HTTP error.
		waitFor(() -> status().equals("error: HTTP 404"));
	}

	@Test
	public void registerSignsInTheNewAccount() {
		firstPage();
		tap("註冊帳號");
		// The register link switches LoginManager.mode to 4.
		assertEquals(4, LoginManager.mode);
		type("anna", "secret1");
		tap("我已閱讀並同意");
		tap("註冊");
		waitFor(() -> status().startsWith("signed in: anna"));
	}

	@Test
	public void registerRefusesATakenName() throws Exception {
		account("taken", "secret1", 4);
		firstPage();
		tap("註冊帳號");
		type("taken", "secret1");
		tap("我已閱讀並同意");
		tap("註冊");
		waitFor(() -> "帳號已被註冊".equals(toast()));
	}

	@Test
	public void threeWrongPasswordsAskForTheCaptcha() throws Exception {
		account("cara", "secret1", 4);
		firstPage();
		tap("我已閱讀並同意");
		for (int i = 0; i < 3; i++) {
			login("cara", "wrong12");
			answered();
		}
		login("cara", "secret1");
		assertTrue(page() instanceof CaptchaPage);
		CaptchaPage captcha = (CaptchaPage) page();
		// The captcha image the WebView loaded carries its digits in a text element; the test
		// fetches the image and types those digits back.
		String image = com.welvaren.sdk.NetUtil.request(null, shadowOf((WebView) find(captcha.column, v -> v instanceof WebView)).getLastLoadedUrl(), "GET", null, null);
		captcha.captchaInput.field.setText(image.replaceAll("(?s).*<text[^>]*>(\\d+)<.*", "$1"));
		tap("確定");
		waitFor(() -> status().startsWith("signed in: cara"));
	}
}
