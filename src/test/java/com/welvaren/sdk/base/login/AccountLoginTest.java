package com.welvaren.sdk.base.login;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AccountLoginTest extends Player {
	@Test
	public void registerThenLogin() {
		start();
		waitFor(() -> page() instanceof ac);
		tap("註冊帳號");
		assertEquals(4, LoginManager.h);
		type("anna", "secret1");
		tap("我已閱讀並同意");
		tap("註冊");
		waitFor(() -> game.status.getText().toString().startsWith("signed in: anna"));
	}
}
