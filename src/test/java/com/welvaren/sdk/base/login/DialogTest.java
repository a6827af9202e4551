package com.welvaren.sdk.base.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;

import java.util.Locale;

/** Jobs 13, 14 and 17: the terms, Back and cancel, the hidden checks. */
public class DialogTest extends Player {
	private static boolean back() {
		boolean consumed = LoginManager.D.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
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
		assertEquals(1, LoginManager.h);
		tap("註冊帳號");
		assertTrue(back());
		assertEquals(1, LoginManager.Z.F.getChildCount());
		assertTrue(back());
		assertEquals("", status());
		back();
		assertEquals("cancelled", status());
		assertNull(LoginManager.Z);
	}

	@Test
	public void backCancelsARunningRequest() throws Exception {
		account("olga", "secret1", 4);
		firstPage();
		tap("我已閱讀並同意");
		type("olga", "secret1");
		button("登入").performClick();
		assertEquals(3, LoginManager.Z.x);
		back();
		assertEquals("cancelled", status());
		Thread.sleep(500);
		idle();
		assertEquals("cancelled", status());
	}

	@Test
	public void hiddenChecks() {
		firstPage();
		ac page = (ac) page();
		for (int i = 0; i < 5; i++)
			page.title.performClick();
		assertEquals("debug true", toast());
		assertTrue(com.welvaren.sdk.s.d(game));
		String guestId = new TempUserManager(game, null).c();
		button("遊客登入").performLongClick();
		page.c.g.performLongClick();
		page.b_4.g.performLongClick();
		assertEquals("debug true", toast());
		button("遊客登入").performLongClick();
		button("遊客登入").performLongClick();
		page.b_4.g.performLongClick();
		assertEquals("ok", toast());
		assertTrue(!guestId.equals(new TempUserManager(game, null).c()));
		page.title.performLongClick();
		idle();
		assertEquals(server.base + "web/user/service", shadowOf(web()).getLastLoadedUrl());
		tap("註冊帳號");
		((ac) page()).title.performLongClick();
		assertEquals("SDK 1.0.0", toast());
	}
}
