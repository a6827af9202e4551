package com.welvaren.sdk.base.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import org.junit.Test;

/** The password mail, the mailbox page, the "you can" dialog. */
public class PasswordMailTest extends Player {
	private static void sendMail(String email) {
		tap("忘記密碼");
		assertEquals(9, LoginManager.mode);
		type(email, "");
		tap("我已閱讀並同意");
		tap("發送郵件");
	}

	@Test
	public void theMailIsSentAgainAndTheMailboxOpens() throws Exception {
		account("fay@qq.com", "secret1", 4);
		firstPage();
		sendMail("fay@qq.com");
		waitFor(() -> LoginManager.mode == 10);
		tap("我已閱讀並同意");
		tap("重發郵件");
		waitFor(() -> "郵件發送成功".equals(toast()));
		tap("登入信箱");
		assertEquals("https://mail.qq.com/", shadowOf(web()).getLastLoadedUrl());
	}

	@Test
	public void refusalsShowTheirTexts() throws Exception {
		account("gus@welvaren.test", "secret1", 4);
		firstPage();
		sendMail("");
		assertEquals("請輸入4399手遊會員賬號", toast());
		type("nobody@qq.com", "");
		tap("發送郵件");
		waitFor(() -> "no account with this mail郵件發送失敗".equals(toast()));
		server.staleSession = true;
		type("gus@welvaren.test", "");
		tap("發送郵件");
		waitFor(() -> "驗證過期，請重新登錄".equals(toast()));
		server.staleSession = false;
		server.mailBusy = true;
		tap("發送郵件");
		waitFor(() -> "加載數據失敗".equals(toast()));
		server.mailBusy = false;
		tap("發送郵件");
		waitFor(() -> LoginManager.mode == 10);
		tap("登入信箱");
		assertEquals("https://mail.welvaren.test/", shadowOf(web()).getLastLoadedUrl());
	}

	@Test
	public void youCanFindThePasswordOrAskTheService() throws Exception {
		account("ida", "secret1", 4);
		firstPage();
		tap("我已閱讀並同意");
		login("ida", "wrong12");
		answered();
		alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(server.base + "web/user/ucenter/find_by_email", shadowOf(web()).getLastLoadedUrl());
		assertEquals("ida", LoginManager.mail);
		login("ida", "wrong12");
		answered();
		alert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals("https://www.facebook.com/welvaren", shadowOf(web()).getLastLoadedUrl());
	}
}
