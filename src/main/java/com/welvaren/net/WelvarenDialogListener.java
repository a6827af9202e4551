/*
 * The four outcomes of a dialog: completion with values, exception, error or cancel.
 */
package com.welvaren.net;

import android.os.Bundle;

public interface WelvarenDialogListener {
	void onComplete(Bundle values);

	void onWelvarenException(WelvarenException e);

	void onError(DialogError e);

	void onCancel();
}
