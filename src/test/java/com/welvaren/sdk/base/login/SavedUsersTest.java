package com.welvaren.sdk.base.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.base.b.r;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5 and 6: saved users, auto-login and the quick start. */
public class SavedUsersTest extends Player {
	private static void save(r user, String key) {
		new o(RuntimeEnvironment.getApplication()).a(user, key);
	}

	@Test
	public void aSavedUserSignsInWithItsToken() throws Exception {
		save(account("ken", "secret1", 4), "ken");
		firstPage();
		tap("我已閱讀並同意");
		tap("▼");
		tap("ken");
		waitFor(() -> status().startsWith("signed in: ken"));
	}

	@Test
	public void givingUpAutoLoginThenDeletingTheUserForgetsIt() throws Exception {
		r user = account("lea", "secret1", 4);
		save(user, "lea");
		firstPage();
		save(user, o.b_3);
		WelvarenSDK.getInstance().login(game, game);
		assertEquals(2, LoginManager.Z.x);
		LoginManager.Z.V.cancel();
		idle();
		assertTrue(page() instanceof ac);
		Thread.sleep(500);
		idle();
		assertEquals("", status());
		tap("▼");
		tap("×");
		assertNull(LoginManager.ab.b(o.b_3));
		assertNull(LoginManager.ab.b("lea"));
	}

	@Test
	public void theRememberedUserSignsInAtStart() throws Exception {
		save(account("mia", "secret1", 4), o.b_3);
		start();
		waitFor(() -> status().startsWith("signed in: mia"));
		assertEquals("mia 自動登入中...", shadowOf((android.app.AlertDialog) ShadowDialog.getShownDialogs().get(1)).getMessage().toString());
	}

	@Test
	public void aStaleTokenFallsBackToTheFirstPage() throws Exception {
		save(account("ned", "secret1", 4), o.b_3);
		account("ned", "secret1", 1);
		firstPage();
		assertEquals("ned", LoginManager.Z.K.b_4.h.getText().toString());
		assertEquals("登入已過期，請重新登入", toast());
	}

	@Test
	public void thisDevicesGuestStartsAtOnce() {
		firstPage();
		guest();
		tap("繼續遊戲");
		LoginManager.ab.a((r) null, o.b_3);
		start();
		waitFor(() -> page() instanceof bj);
	}
}
