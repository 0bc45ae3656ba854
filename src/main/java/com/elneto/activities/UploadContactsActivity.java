/*
 * Collects the display name and number of every phone entry in the device contacts into
 * ContactInfo objects and hands the whole list to the Connector's play-mate user for upload. The
 * server stub then matches these numbers against its players.
 */
package com.elneto.activities;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import com.elneto.gabbarteenpatti.R;
import com.elneto.playmates.client.Connector;
import com.elneto.playmates.msgs.client2server.ContactInfo;

import java.util.ArrayList;

public class UploadContactsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_contacts_activity);
	}

	/** The button1 click: uploads the device's contacts. */
	public void upload(View view) {
		ArrayList<ContactInfo> contacts = new ArrayList<ContactInfo>();
		// Values are read back by index, 0 for the name and 1 for the number, so this projection
		// order must stay as it is.
		Cursor cursor = getContentResolver().query(Phone.CONTENT_URI, new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
		// A null cursor is not an error: an empty list is still uploaded.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				contacts.add(new ContactInfo(cursor.getString(0), cursor.getString(1)));
			}
			cursor.close();
		}
		Connector.getPlayMateUser().uploadContacts(contacts);
	}
}
