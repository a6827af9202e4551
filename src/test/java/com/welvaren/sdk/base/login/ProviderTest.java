package com.welvaren.sdk.base.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welvaren.sdk.base.b.User;

import com.vk.sdk.VKServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Facebook, Google, VK and Apple sign-in. */
public class ProviderTest extends Player {
	private void signIn(String button, String redirect, String expected) {
		firstPage();
		tap("我已閱讀並同意");
		tap(button);
		redirect(redirect);
		waitFor(() -> status().startsWith("signed in: " + expected));
	}

	@Test
	public void facebook() {
		signIn("Facebook", "#access_token=fb-1", "fb_fb-1");
	}

	@Test
	public void google() {
		signIn("Google", "#access_token=g-1", "google_g-1");
	}

	@Test
	public void apple() {
		signIn("Apple", "#id_token=ap-1&code=c-1", "apple_ap-1");
	}

	/** Plays the VK app: its answer reaches VK's VKServiceActivity, whose result reaches the game's Activity. */
	static void vkAnswers(Activity game, String userId) {
		Intent login = shadowOf(game).getNextStartedActivityForResult().intent;
		VKServiceActivity screen = Robolectric.buildActivity(VKServiceActivity.class, login).get();
		shadowOf(screen).callOnActivityResult(VKServiceActivity.VKServiceType.Authorization.getOuterCode(),
				Activity.RESULT_OK, new Intent().putExtra("extra-token-data",
						"access_token=vk-token&user_id=" + userId + "&https_required=0"));
		shadowOf(game).receiveResult(login, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		idle();
	}

	@Test
	public void vk() {
		firstPage();
		tap("我已閱讀並同意");
		tap("VK");
		vkAnswers(game, "77");
		waitFor(() -> status().startsWith("signed in: vk_77"));
	}

	@Test
	public void shortModeFacebook() {
		RuntimeEnvironment.getApplication().getSharedPreferences("welvaren_config", 0).edit()
				.putString("account_mode", "0").commit();
		start();
		waitFor(() -> page() instanceof ShortModePage);
		tap("Facebook");
		assertEquals("請先閱讀會員規章和隱私協議，並將其選中", toast());
		tap("我已閱讀並同意");
		tap("Facebook");
		redirect("#access_token=fb-2");
		waitFor(() -> status().startsWith("signed in: fb_fb-2"));
	}

	@Test
	public void cancelErrorAndAnAccountThatPlayedAlready() {
		signIn("Facebook", "#access_token=fb-old", "fb_fb-old");
		LoginManager.savedUsers.put((User) null, SavedUsers.lastUserKey);
		firstPage();
		guest();
		tap("Google");
		ShadowDialog.getLatestDialog().cancel();
		idle();
		assertEquals("cancelled", status());
		tap("Apple");
		redirect("#error=access_denied");
		assertEquals("error: access_denied", status());
		tap("Facebook");
		redirect("#access_token=fb-old");
		answered();
		assertTrue(shadowOf(alert()).getMessage().toString().startsWith("您的社交賬號已經登錄過遊戲"));
	}
}
