package com.welvaren.sdk.base.login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvaren.example.MainActivity;
import com.welvaren.sdk.j;
import com.welvaren.stubs.StandInServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The test helper: the stand-in server, the example game's Activity, and the player's hands. */
@RunWith(RobolectricTestRunner.class)
public abstract class Player {
	static StandInServer server;
	MainActivity game;

	@Before
	public void pointAtServer() throws Exception {
		server = StandInServer.get();
		j.a = server.base + "api/";
		j.b = server.base + "web/";
	}

	/** Starts the game, which opens the login dialog, and waits for its first page or box. */
	void start() {
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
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
	static s page() {
		ViewGroup pages = LoginManager.Z.F;
		return pages.getChildCount() == 0 ? null : (s) pages.getChildAt(pages.getChildCount() - 1).getTag();
	}

	static View find(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
				&& root.getVisibility() == View.VISIBLE)
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Taps the view with this text on the page on top. */
	static void tap(String text) {
		View view = find(page().g, text);
		assertNotNull("no " + text + " on the page", view);
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types name and password on the account page. */
	static void type(String name, String psw) {
		LoginManager.Z.K.b_4.h.setText(name);
		LoginManager.Z.K.c.h.setText(psw);
	}
}
