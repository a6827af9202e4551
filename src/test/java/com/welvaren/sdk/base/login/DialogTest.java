package com.welvaren.sdk.base.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;

import java.util.Locale;

/** The terms, Back and cancel, the hidden checks. */
public class DialogTest extends Player {
	private static boolean back() {
		boolean consumed = LoginManager.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		return consumed;
	}

	@Test
	public void termsOpenTheAgreementOrTheFixedPrivacyPage() {
		firstPage();
		tap("會員規章和隱私協議");
		assertEquals("https://privacy.publisher.example/", shadowOf(web()).getLastLoadedUrl());
		Locale.setDefault(Locale.TRADITIONAL_CHINESE);
		try {
			tap("會員規章和隱私協議");
			assertEquals(server.base + "web/user/aggreement", shadowOf(web()).getLastLoadedUrl());
		} finally {
			Locale.setDefault(Locale.US);
		}
	}

	@Test
	public void backGoesBackAPageAndTwiceCancels() {
		firstPage();
		tap("註冊帳號");
		tap("返回");
		assertEquals(1, LoginManager.mode);
		tap("註冊帳號");
		assertTrue(back());
		assertEquals(1, LoginManager.instance.pages.getChildCount());
		assertTrue(back());
		assertEquals("", status());
		back();
		assertEquals("cancelled", status());
		assertNull(LoginManager.instance);
	}

	@Test
	public void backCancelsARunningRequest() throws Exception {
		account("olga", "secret1", 4);
		firstPage();
		tap("我已閱讀並同意");
		type("olga", "secret1");
		button("登入").performClick();
		assertEquals(3, LoginManager.instance.running);
		back();
		assertEquals("cancelled", status());
		Thread.sleep(500);
		idle();
		assertEquals("cancelled", status());
	}

	@Test
	public void hiddenChecks() {
		firstPage();
		AccountPage page = (AccountPage) page();
		for (int i = 0; i < 5; i++)
			page.title.performClick();
		assertEquals("debug true", toast());
		assertTrue(com.welvaren.sdk.NetUtil.isDebug(game));
		String guestId = new TempUserManager(game, null).getGuestId();
		button("遊客登入").performLongClick();
		page.passwordInput.icon.performLongClick();
		page.nameInput.icon.performLongClick();
		assertEquals("debug true", toast());
		button("遊客登入").performLongClick();
		button("遊客登入").performLongClick();
		page.nameInput.icon.performLongClick();
		assertEquals("ok", toast());
		assertTrue(!guestId.equals(new TempUserManager(game, null).getGuestId()));
		page.title.performLongClick();
		idle();
		assertEquals(server.base + "web/user/service", shadowOf(web()).getLastLoadedUrl());
		tap("註冊帳號");
		((AccountPage) page()).title.performLongClick();
		assertEquals("SDK 1.0.0", toast());
	}
}
