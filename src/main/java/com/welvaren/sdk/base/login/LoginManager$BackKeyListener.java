/*
 * Key listener that open() sets on the login dialog to decide what the hardware Back key does. A
 * deeper page stack, or a single page in a mode above 1, goes back a page. A sign-in in progress
 * is cancelled. Otherwise two presses within a second cancel the whole login and tell the game.
 */
package com.welvaren.sdk.base.login;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoginManager$BackKeyListener implements android.content.DialogInterface.OnKeyListener{
	final LoginManager manager;

	  LoginManager$BackKeyListener(LoginManager loginManager){
		  manager = loginManager;
	  }
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	      // Only the release of Back counts, so this runs once per press.
	      if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
	      {
	        if (manager.pageBack())
	          return true;
	        // In states 2 and 3 a single press cancels all requests. Returning false lets the
	        // dialog handle Back itself.
	        if ((manager.running == 3) || (manager.running == 2))
	        {
	          LoginCallback.cancelAll();
	          if (manager.gameListener != null)
	            manager.gameListener.onCancel();
	          return false;
	        }
	        // a second back press within one second cancels the login
	        if (System.currentTimeMillis() - manager.lastBackTime < 1000L)
	        {
	          LoginCallback.cancelAll();
	          LoginManager.instance = null;
	          if (manager.gameListener != null)
	            manager.gameListener.onCancel();
	          return false;
	        }
	        // The first press only records its time and is consumed.
	        manager.lastBackTime = System.currentTimeMillis();
	        return true;
	      }
	      return false;
	}

}
