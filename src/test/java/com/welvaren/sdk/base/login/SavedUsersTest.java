package com.welvaren.sdk.base.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.base.b.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Saved users, auto-login and the quick start. */
public class SavedUsersTest extends Player {
	private static void save(User user, String key) {
		new SavedUsers(RuntimeEnvironment.getApplication()).put(user, key);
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
		User user = account("lea", "secret1", 4);
		save(user, "lea");
		firstPage();
		save(user, SavedUsers.lastUserKey);
		WelvarenSDK.getInstance().login(game, game);
		assertEquals(2, LoginManager.instance.running);
		LoginManager.instance.progress.cancel();
		idle();
		assertTrue(page() instanceof AccountPage);
		Thread.sleep(500);
		idle();
		assertEquals("", status());
		tap("▼");
		tap("×");
		assertNull(LoginManager.savedUsers.get(SavedUsers.lastUserKey));
		assertNull(LoginManager.savedUsers.get("lea"));
	}

	@Test
	public void theRememberedUserSignsInAtStart() throws Exception {
		save(account("mia", "secret1", 4), SavedUsers.lastUserKey);
		start();
		waitFor(() -> status().startsWith("signed in: mia"));
		assertEquals("mia 自動登入中...", shadowOf((android.app.AlertDialog) ShadowDialog.getShownDialogs().get(1)).getMessage().toString());
	}

	@Test
	public void aStaleTokenFallsBackToTheFirstPage() throws Exception {
		save(account("ned", "secret1", 4), SavedUsers.lastUserKey);
		account("ned", "secret1", 1);
		firstPage();
		assertEquals("ned", LoginManager.instance.accountPage.nameInput.field.getText().toString());
		assertEquals("登入已過期，請重新登入", toast());
	}

	@Test
	public void thisDevicesGuestStartsAtOnce() {
		firstPage();
		guest();
		tap("繼續遊戲");
		LoginManager.savedUsers.put((User) null, SavedUsers.lastUserKey);
		start();
		waitFor(() -> page() instanceof BindPrompt);
	}
}
