package com.welvaren.sdk.base.login;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The example game against the stand-in server: its login dialog opens on the first page. */
public class ExampleTest extends Player {
	@Test
	public void theExampleOpensTheLoginDialog() {
		firstPage();
		assertTrue(LoginManager.dialog.isShowing());
		assertTrue(button("登入").isShown());
	}
}
