package com.welvaren.sdk.base.login;

import android.view.View;
import android.view.animation.Animation;

class LoginManager$6 implements Animation.AnimationListener {
	final LoginManager manager;
	final View viewCur;
	final View viewNext;
	LoginManager$6(LoginManager manager, View viewCur, View viewNext) {
		this.manager = manager;
		this.viewCur = viewCur;
		this.viewNext = viewNext;
	}

	/**
	 * Although LoginManager$6$1 extends Thread, it is only posted as a Runnable, so run executes
	 * on I's thread and never as a new thread.
	 */
	public void onAnimationEnd(Animation animation) {
		this.manager.I.post(new LoginManager$6$1(this));
	}
	

	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}

}
