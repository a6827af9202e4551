package com.welvaren.sdk.base.login;

import android.view.View;

class LoginManager$6$1 extends Thread{

	final LoginManager$6 outer;
	 LoginManager$6$1(LoginManager$6 par){
		 outer = par;
	 }
	/**
	 * Hides the outgoing view, then passes on the incoming view's tag, which must be an s or the
	 * cast throws.
	 */
	public void run(){
		outer.viewCur.setVisibility(View.GONE);
		s tag = (s)outer.viewNext.getTag();
		LoginManager.access$3300(outer.manager, tag);
	}
}
