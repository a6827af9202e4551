/*
 * A Throwable that carries only a message, passed to WelvarenDialogListener.onError.
 */
package com.welvaren.net;

public class DialogError extends Throwable {
	public DialogError(String message) {
		super(message);
	}
}
