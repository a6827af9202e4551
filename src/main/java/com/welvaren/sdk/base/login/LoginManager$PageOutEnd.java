/*
 * Last step of a page slide. The handler runs it after the outgoing view's animation; it hides
 * that view and then focuses the new page through pageShown.
 */
package com.welvaren.sdk.base.login;

import android.view.View;

class LoginManager$PageOutEnd extends Thread{

	final LoginManager$PageOutListener outer;
	 LoginManager$PageOutEnd(LoginManager$PageOutListener listener){
		 outer = listener;
	 }
	/**
	 * Hides the outgoing view, then passes on the incoming view's tag, which must be a Page or the
	 * cast throws.
	 */
	public void run(){
		outer.viewCur.setVisibility(View.GONE);
		Page tag = (Page)outer.viewNext.getTag();
		LoginManager.pageShown(outer.manager, tag);
	}
}
