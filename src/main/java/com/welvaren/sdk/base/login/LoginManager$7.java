package com.welvaren.sdk.base.login;

class LoginManager$7 extends Thread {
	final LoginManager manager;
	final s viewBase;

	LoginManager$7(LoginManager loginManager, s viewBase) {
		this.manager = loginManager;
		this.viewBase = viewBase;
	}

	public void run() {
		 if ((viewBase instanceof ac))
			 ((ac) viewBase).b_4.h.requestFocus();
		 else if ((viewBase instanceof be))
			 ((be) viewBase).a.h.requestFocus();
		 // Focus goes to the h field only for ac and be views; aj is cleared for every view type.
		 manager.aj = false;
	}
}
