/*
 * Animation listener that showPage puts on the outgoing page's slide-out. When the animation ends
 * it posts LoginManager$PageOutEnd, which hides the outgoing view and announces the incoming one.
 */
package com.welvaren.sdk.base.login;

import android.view.View;
import android.view.animation.Animation;

class LoginManager$PageOutListener implements Animation.AnimationListener {
	final LoginManager manager;
	final View viewCur;
	/**
	 * The incoming page's root view, whose tag must hold its Page.
	 */
	final View viewNext;
	LoginManager$PageOutListener(LoginManager manager, View viewCur, View viewNext) {
		this.manager = manager;
		this.viewCur = viewCur;
		this.viewNext = viewNext;
	}

	/**
	 * Although LoginManager$PageOutEnd extends Thread, it is only posted as a Runnable, so run executes
	 * on handler's thread and never as a new thread.
	 */
	public void onAnimationEnd(Animation animation) {
		this.manager.handler.post(new LoginManager$PageOutEnd(this));
	}
	

	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}

}
