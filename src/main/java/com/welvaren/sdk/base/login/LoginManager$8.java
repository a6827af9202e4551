package com.welvaren.sdk.base.login;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoginManager$8 implements android.content.DialogInterface.OnKeyListener{
	final LoginManager manager;

	  LoginManager$8(LoginManager par){
		  manager = par;
	  }
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	      // Key code 4 is Back and action 1 is ACTION_UP, so this runs once per release.
	      if (keyCode == 4 && event.getAction() == 1)
	      {
	        if (manager.y())
	          return true;
	        // In states 2 and 3 a single press cancels all requests. Returning false lets the
	        // dialog handle Back itself.
	        if ((manager.x == 3) || (manager.x == 2))
	        {
	          h.cancelAll();
	          if (manager.X != null)
	            manager.X.onCancel();
	          return false;
	        }
	        // a second back press within one second cancels the login
	        if (System.currentTimeMillis() - manager.ak < 1000L)
	        {
	          h.cancelAll();
	          LoginManager.Z = null;
	          if (manager.X != null)
	            manager.X.onCancel();
	          return false;
	        }
	        // The first press only records its time and is consumed.
	        manager.ak = System.currentTimeMillis();
	        return true;
	      }
	      return false;
	}

}
