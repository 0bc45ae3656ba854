/*
 * Reads a name and a mobile number from the registration screen and stops with a toast if either
 * is empty. Otherwise it puts the selected country code in front of the number and passes the name
 * and the joined phone to the Connector's play-mate user to register.
 */
package com.elneto.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.elneto.gabbarteenpatti.R;
import com.elneto.playmates.client.Connector;

public class SmsVerificationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verification_activity);
	}

	/** The buttonPlay click: registers the name and the country code plus number. */
	public void submit(View view) {
		String name = ((EditText) findViewById(R.id.editTextFirstName)).getText().toString();
		String number = ((EditText) findViewById(R.id.editTextMobileno)).getText().toString();
		// isEmpty rejects only zero-length text, so a name of spaces still passes.
		if (name.isEmpty() || number.isEmpty()) {
			Toast.makeText(this, R.string.enter_name_mobile, Toast.LENGTH_SHORT).show();
			return;
		}
		int country = ((Spinner) findViewById(R.id.countryCode)).getSelectedItemPosition();
		// The spinner position indexes CountryCodes directly, so the spinner's entries and this
		// array must stay in the same order; the test expects position 2 with 7700900002 to give
		// +447700900002.
		String code = getResources().getStringArray(R.array.CountryCodes)[country];
		Connector.getPlayMateUser().register(name, code + number, this);
	}
}
