package com.elneto.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.elneto.gabbarteenpatti.R;
import com.elneto.playmates.client.Connector;

public class LoginActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
	}

	/** The login button's click: the next screens start from this activity. */
	public void login(View view) {
		Connector.getInstance(this, getPackageName(), null);
	}
}
