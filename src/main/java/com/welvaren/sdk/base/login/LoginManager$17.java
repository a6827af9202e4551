package com.welvaren.sdk.base.login;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the auto-login request. With needShowAutoDialog set, results are acted on only
 * while manager.ai is false; without it, every result is handled.
 */
class LoginManager$17 extends h {
	final LoginManager manager;
	final boolean needShowAutoDialog;
	final com.welvaren.sdk.base.b.r user;

	LoginManager$17(LoginManager loginManager, boolean needShowAutoDialog, com.welvaren.sdk.base.b.r user) {
		this.manager = loginManager;
		this.needShowAutoDialog = needShowAutoDialog;
		this.user = user;
	}
	
	public void onSuccess(com.welvaren.xutils.d.i result) {
		super.onSuccess(result);
		log("auto", result);
		com.welvaren.sdk.b.a_2.a("auto long success:" + result);
		if (!hasCancel()) {
			String response = (String) result.a;
			if (com.welvaren.sdk.util.a_2.g(response)) {
				// This toast is shown on both branches, before the dialog flag is checked.
				com.welvaren.sdk.base.g.d.a(LoginManager.E, com.welvaren.sdk.a_2.b("獲取數據錯誤，請檢查網絡！\n"));
				if (this.needShowAutoDialog) {
					if (!this.manager.ai) {
						this.manager.w();
						LoginManager.access$3000(this.manager, this.user,
								this.needShowAutoDialog, this.manager.y_2);
					}
				} else {
					this.manager.x();
				}
			} else {
				LoginManager$DataRequest dataRequest = new LoginManager$DataRequest(
						this.manager, response);
				int code = dataRequest.code;
				String content = dataRequest.content;
				com.welvaren.sdk.b.a_2.b("login requestData,code:" + code + ",content:"
						+ content);
				if (this.needShowAutoDialog) {
					if (!this.manager.ai) {
						this.manager.w();
						// Code 0 reports action 3 with the parsed content. If the content is not
						// JSON, action 3 is still reported with null data, and the fallback then
						// runs with y_2.
						switch (code) {
						case 0: {
							try {
								JSONObject json = new JSONObject(content);
								LoginManager.access$2600(this.manager, 3,
										json, null);
							} catch (JSONException e) {
								e.printStackTrace();
								LoginManager.access$2600(this.manager, 3, null,
										null);
								LoginManager.access$3000(this.manager,
										this.user, this.needShowAutoDialog,
										this.manager.y_2);
							}
							break;
						}
						case 1001: {
							// For 1001 the fallback runs with the server content when
							// LoginManager.a is set or user.a() is false; otherwise b is called
							// with user.c.
							if ((LoginManager.a) || (!user.a())) {
								LoginManager.access$3000(this.manager, this.user,
										this.needShowAutoDialog, content);
							} else {
								this.manager.b(this.user.c);
							}
							break;
						}
						default: {
							LoginManager.access$3000(this.manager, this.user,
									this.needShowAutoDialog, content);
						}
						}
					}
				} else {
					// On this branch the fallback always gets true in place of needShowAutoDialog.
					this.manager.x();
					switch (code) {
					case 0: {
						try {
							JSONObject json = new JSONObject(content);
							LoginManager.access$2600(this.manager, 3,
									json, null);
						} catch (JSONException e) {
							e.printStackTrace();
							LoginManager.access$2600(this.manager, 3, null,
									null);
							LoginManager.access$3000(this.manager,
									this.user, true, this.manager.y_2);
						}
						break;
					}
					// Code 1001 is treated here like any other non-zero code.
					case 1001: {
						LoginManager.access$3000(this.manager, this.user,
								true, content);
						break;
					}
					default: {
						LoginManager.access$3000(this.manager, this.user,
								true, content);
					}
					}
				}
			}
		}
	}

	public void onFailure(com.welvaren.xutils.c.b error, String msg) {
		super.onFailure(error, msg);
		com.welvaren.sdk.b.a_2.b("登陆失败,error:" + error.toString() + ",msg:"
				+ msg);
		log("auto", error, msg);
		// Cancelled requests are ignored. Failures take the same path as an unusable response,
		// with y_2 as the message.
		if (!hasCancel()) {
			if (this.needShowAutoDialog) {
				if (!this.manager.ai) {
					this.manager.w();
					LoginManager.access$3000(this.manager, this.user, this.needShowAutoDialog, this.manager.y_2);
				}
			} else {
				this.manager.x();
				LoginManager.access$3000(this.manager, this.user, true,
						this.manager.y_2);
			}
		}
	}

}
