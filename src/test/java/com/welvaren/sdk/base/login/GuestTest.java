package com.welvaren.sdk.base.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Guest sign-in, binding a guest, the bind prompt. */
public class GuestTest extends Player {
	private static void shortMode() {
		RuntimeEnvironment.getApplication().getSharedPreferences("welvaren_config", 0).edit()
				.putString("account_mode", "0").commit();
	}

	@Test
	public void guestGoesOnWithoutBinding() {
		firstPage();
		guest();
		assertTrue(page() instanceof BindPrompt);
		tap("繼續遊戲");
		assertTrue(status().startsWith("signed in: guest_"));
	}

	@Test
	public void shortModeGuestGoesOn() {
		shortMode();
		start();
		waitFor(() -> page() instanceof ShortModePage);
		guest();
		tap("繼續遊戲");
		assertTrue(status().startsWith("signed in: guest_"));
	}

	@Test
	public void registerAndBindKeepsTheGuestUid() {
		firstPage();
		guest();
		String uid = LoginManager.instance.lastUser.uid;
		tap("註冊並綁定");
		RegisterBindPage bind = (RegisterBindPage) page();
		bind.nameInput.field.setText("gina");
		bind.passwordInput.field.setText("secret1");
		tap("我已閱讀並同意");
		tap("註冊並綁定");
		waitFor(() -> status().equals("signed in: gina uid " + uid));
	}

	@Test
	public void loginAndBindKeepsTheGuestUid() throws Exception {
		account("hugo", "secret1", 4);
		firstPage();
		guest();
		String uid = LoginManager.instance.lastUser.uid;
		tap("帳號綁定");
		assertEquals(8, LoginManager.mode);
		tap("已有帳號？登入並綁定");
		assertEquals(7, LoginManager.mode);
		type("hugo", "secret1");
		tap("我已閱讀並同意");
		tap("登入並綁定");
		waitFor(() -> status().equals("signed in: hugo uid " + uid));
	}

	@Test
	public void promptSwitchesAccountAndOpensSupport() {
		firstPage();
		guest();
		tap("客服");
		assertEquals(server.base + "web/user/service", shadowOf(web()).getLastLoadedUrl());
		tap("切換帳號");
		assertEquals(1, LoginManager.instance.pages.getChildCount());
		assertEquals(1, ((AccountPage) page()).getMode());
	}

	@Test
	public void aBoundGuestIsRefused() {
		firstPage();
		guest();
		tap("Facebook");
		redirect("#access_token=fb-ivy");
		waitFor(() -> status().startsWith("signed in: fb_fb-ivy"));
		LoginManager.savedUsers.put((com.welvaren.sdk.base.b.User) null, SavedUsers.lastUserKey);
		firstPage();
		guest();
		assertEquals("此遊客已綁定帳號", toast());
		shortMode();
		start();
		waitFor(() -> page() instanceof ShortModePage);
		guest();
		assertEquals("您已綁定Facebook帳號，請使用Facebook帳號登入！", shadowOf(alert()).getMessage().toString());
	}
}
