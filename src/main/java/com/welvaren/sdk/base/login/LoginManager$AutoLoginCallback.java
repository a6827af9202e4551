/*
 * Handles the answer to the token sign-in that autoLogin sends as action 3, and turns it into
 * either a finished login or a return to the first page. A body that is not JSON only toasts and
 * closes the progress. Any other body is split by LoginManager$DataRequest into code and content.
 * Code 0 goes to handleLogin; other codes go to autoLoginFailed, or to signInAgain for 1001 with a
 * social user. Cancelling the auto-login box sets autoLoginGivenUp, so a late answer does not pull
 * a player who gave up back into the login.
 */
package com.welvaren.sdk.base.login;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the auto-login request. With needShowAutoDialog set, results are acted on only
 * while manager.autoLoginGivenUp is false; without it, every result is handled.
 */
class LoginManager$AutoLoginCallback extends LoginCallback {
	final LoginManager manager;
	/**
	 * True when the sign-in runs in the cancellable auto-login box; autoLogin sets running to 2
	 * only in that case.
	 */
	final boolean needShowAutoDialog;
	/**
	 * The saved user whose name and token were sent; its name refills the account page on failure
	 * and its provider drives signInAgain.
	 */
	final com.welvaren.sdk.base.b.User user;

	LoginManager$AutoLoginCallback(LoginManager loginManager, boolean needShowAutoDialog, com.welvaren.sdk.base.b.User user) {
		this.manager = loginManager;
		this.needShowAutoDialog = needShowAutoDialog;
		this.user = user;
	}
	
	public void onSuccess(com.welvaren.xutils.d.ResponseInfo result) {
		super.onSuccess(result);
		log("auto", result);
		com.welvaren.sdk.b.SdkLog.debug("auto long success:" + result);
		// When hasCancel() holds, the answer is dropped and pages and progress stay as they are.
		if (!hasCancel()) {
			String response = (String) result.result;
			if (com.welvaren.sdk.util.Util.isNotJson(response)) {
				// This toast is shown on both branches, before the dialog flag is checked.
				com.welvaren.sdk.base.g.Prompt.toast(LoginManager.context, com.welvaren.sdk.Texts.get("獲取數據錯誤，請檢查網絡！\n"));
				if (this.needShowAutoDialog) {
					if (!this.manager.autoLoginGivenUp) {
						this.manager.hideAutoLoginBox();
						LoginManager.autoLoginFailed(this.manager, this.user,
								this.needShowAutoDialog, this.manager.autoLoginFailedText);
					}
				} else {
					// Without the box, an unusable body only closes the progress and shows no
					// fallback page, unlike a failed request in onFailure.
					this.manager.hideProgress();
				}
			} else {
				// The body is JSON here, so code -1 means the code key is missing and lands in
				// default; content comes as text even when the server sent an object, which case 0
				// parses back.
				LoginManager$DataRequest dataRequest = new LoginManager$DataRequest(
						this.manager, response);
				int code = dataRequest.code;
				String content = dataRequest.content;
				com.welvaren.sdk.b.SdkLog.error("login requestData,code:" + code + ",content:"
						+ content);
				if (this.needShowAutoDialog) {
					if (!this.manager.autoLoginGivenUp) {
						this.manager.hideAutoLoginBox();
						// Code 0 reports action 3 with the parsed content. If the content is not
						// JSON, action 3 is still reported with null data, and the fallback then
						// runs with autoLoginFailedText.
						switch (code) {
						case 0: {
							try {
								JSONObject json = new JSONObject(content);
								// handleLogin saves the user as last user and runs the limit
								// check, whose every outcome ends in finishLogin.
								LoginManager.handleLogin(this.manager, 3,
										json, null);
							} catch (JSONException e) {
								e.printStackTrace();
								// handleLogin returns at once when both JSON and values are null,
								// so only autoLoginFailed changes anything here.
								LoginManager.handleLogin(this.manager, 3, null,
										null);
								LoginManager.autoLoginFailed(this.manager,
										this.user, this.needShowAutoDialog,
										this.manager.autoLoginFailedText);
							}
							break;
						}
						case 1001: {
							// For 1001 the fallback runs with the server content when
							// LoginManager.accountMode is set or user.isSocial() is false; otherwise
							// signInAgain is called with user.provider.
							if ((LoginManager.accountMode) || (!user.isSocial())) {
								LoginManager.autoLoginFailed(this.manager, this.user,
										this.needShowAutoDialog, content);
							} else {
								// signInAgain maps fb, google, vk and apple to their sign-in flows
								// and shows the first page for any other provider.
								this.manager.signInAgain(this.user.provider);
							}
							break;
						}
						default: {
							LoginManager.autoLoginFailed(this.manager, this.user,
									this.needShowAutoDialog, content);
						}
						}
					}
				} else {
					// On this branch the fallback always gets true in place of needShowAutoDialog.
					this.manager.hideProgress();
					switch (code) {
					case 0: {
						try {
							JSONObject json = new JSONObject(content);
							LoginManager.handleLogin(this.manager, 3,
									json, null);
						} catch (JSONException e) {
							e.printStackTrace();
							LoginManager.handleLogin(this.manager, 3, null,
									null);
							LoginManager.autoLoginFailed(this.manager,
									this.user, true, this.manager.autoLoginFailedText);
						}
						break;
					}
					// Code 1001 is treated here like any other non-zero code.
					case 1001: {
						LoginManager.autoLoginFailed(this.manager, this.user,
								true, content);
						break;
					}
					default: {
						LoginManager.autoLoginFailed(this.manager, this.user,
								true, content);
					}
					}
				}
			}
		}
	}

	public void onFailure(com.welvaren.xutils.c.HttpException error, String msg) {
		super.onFailure(error, msg);
		com.welvaren.sdk.b.SdkLog.error("登陆失败,error:" + error.toString() + ",msg:"
				+ msg);
		log("auto", error, msg);
		// Cancelled requests are ignored. Failures take the same path as an unusable response,
		// with autoLoginFailedText as the message.
		if (!hasCancel()) {
			if (this.needShowAutoDialog) {
				if (!this.manager.autoLoginGivenUp) {
					this.manager.hideAutoLoginBox();
					LoginManager.autoLoginFailed(this.manager, this.user, this.needShowAutoDialog, this.manager.autoLoginFailedText);
				}
			} else {
				this.manager.hideProgress();
				LoginManager.autoLoginFailed(this.manager, this.user, true,
						this.manager.autoLoginFailedText);
			}
		}
	}

}
