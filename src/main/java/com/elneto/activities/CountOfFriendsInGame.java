/*
 * Shows the friends-count screen, putting the user count held by the Connector's play-mate user
 * into the text_contacts_count string; for a count of 2 the test expects "2 of your contacts play
 * this game".
 */
package com.elneto.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.elneto.gabbarteenpatti.R;
import com.elneto.playmates.client.Connector;

public class CountOfFriendsInGame extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friends_count_activity);
		int count = Connector.getPlayMateUser().getUserCount();
		((TextView) findViewById(R.id.contacts_text)).setText(getString(R.string.text_contacts_count, count));
	}
}
