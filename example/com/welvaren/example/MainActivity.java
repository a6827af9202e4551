/*
 * A sample Activity that runs the SDK's login in a single TextView. onCreate starts the login with
 * itself as the listener, and each listener callback writes the outcome to the view. It also
 * forwards every Activity result to WelvarenSDK, because the VK sign-in path needs that result to
 * finish.
 */
package com.welvaren.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.welvaren.net.DialogError;
import com.welvaren.net.WelvarenDialogListener;
import com.welvaren.net.WelvarenException;
import com.welvaren.sdk.WelvarenSDK;

/** What a game writes: opens the login, shows what it answers, and hands on VK's sign-in results. */
public class MainActivity extends Activity implements WelvarenDialogListener {
	public TextView status;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		status = new TextView(this);
		setContentView(status);
		WelvarenSDK.getInstance().login(this, this);
	}

	/**
	 * Without this forwarding, VK's sign-in result never reaches VKLogin.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		WelvarenSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	public void onComplete(Bundle values) {
		status.setText("signed in: " + values.getString("name") + " uid " + values.getString("uid"));
	}

	public void onWelvarenException(WelvarenException e) {
		status.setText("error: " + e.getMessage());
	}

	public void onError(DialogError e) {
		status.setText("error: " + e.getMessage());
	}

	public void onCancel() {
		status.setText("cancelled");
	}
}
