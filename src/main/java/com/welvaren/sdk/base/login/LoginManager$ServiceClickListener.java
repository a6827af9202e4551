/*
 * Neutral button of showYouCanDialog. It opens ShareAndLike's like page under the service title;
 * LoginManager.context is cast to Activity, so it must be one.
 */
package com.welvaren.sdk.base.login;

import android.app.Activity;
import android.content.DialogInterface;

import com.welvaren.sdk.base.social.fb.ShareAndLike;

class LoginManager$ServiceClickListener implements android.content.DialogInterface.OnClickListener{
	final LoginManager manager;

	  LoginManager$ServiceClickListener(LoginManager loginManager){
		  manager = loginManager;
	  }
	/**
	 * Opens the ShareAndLike page with the title from Texts.get, then dismisses the dialog.
	 */
	public void onClick(DialogInterface dialog, int which) {
	      ShareAndLike.showLikePage((Activity)LoginManager.context, com.welvaren.sdk.Texts.get("客服"));
	      dialog.dismiss();
		
	}

}
