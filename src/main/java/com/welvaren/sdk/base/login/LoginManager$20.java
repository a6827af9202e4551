package com.welvaren.sdk.base.login;

import android.app.Activity;
import android.content.DialogInterface;

import com.welvaren.sdk.base.social.fb.ShareAndLike;

class LoginManager$20 implements android.content.DialogInterface.OnClickListener{
	final LoginManager manager;

	  LoginManager$20(LoginManager par){
		  manager = par;
	  }
	/**
	 * Opens the ShareAndLike page with the title from a_2.b, then dismisses the dialog.
	 */
	public void onClick(DialogInterface dialog, int which) {
	      ShareAndLike.showLikePage((Activity)LoginManager.E, com.welvaren.sdk.a_2.b("客服"));
	      dialog.dismiss();
		
	}

}
