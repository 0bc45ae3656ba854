/*
 * Drives the app's activities under Robolectric against the KryoNet server stub, along the path
 * login, registration, contact upload and friend count. The helpers openRegistration and register
 * chain the screens: each takes the Intent just started through nextStarted, asserts its target
 * and builds the next activity from it, so later tests reuse the earlier steps. The stub keeps its
 * players in static maps, so players added in one test stay for the others. forgetPhone clears
 * setPhnum after each test, and one test stops the server and nulls the field so that the next
 * @Before starts a fresh one.
 */
package com.elneto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.elneto.gabbarteenpatti.R;
import com.elneto.playmates.client.Connector;
import com.elneto.playmates.msgs.response.InstructionResp;
import com.elneto.playmates.server.PlaymatesServerStub;

import com.esotericsoftware.kryonet.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's screens against the server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class PlaymatesFlowTest {

	/**
	 * Game id under which the tests add and look up players in the stub. The assertions that find
	 * the registered names depend on it being the id the app logs in with.
	 */
	private static final String GAME = "com.elneto.gabbarteenpatti";
	/**
	 * Static so that the stub binds port 54555 once and the server is shared across all tests,
	 * instead of being started again for each one.
	 */
	private static Server server;

	/** The device's contacts. */
	public static class FakeContacts extends ContentProvider {
		public boolean onCreate() { return true; }
		/**
		 * Ignores the uri, projection, selection and sort and always returns the same three rows,
		 * name then number, which is the column order UploadContactsActivity reads by index.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor cursor = new MatrixCursor(new String[] { Phone.DISPLAY_NAME, Phone.NUMBER });
			cursor.addRow(new Object[] { "Ann", "+44 7700 900101" });
			cursor.addRow(new Object[] { "Bob", "+447700900102" });
			cursor.addRow(new Object[] { "Cid", "+447700900103" });
			return cursor;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Before
	public void startServer() throws Exception {
		// Starts the server only when no server is running, which is the case on the first test
		// and after loginWithServerDownShowsToast has nulled the field.
		if (server == null) {
			server = PlaymatesServerStub.start();
		}
	}

	@After
	public void forgetPhone() {
		// Runs after each test, so a setPhnum value from one test does not reach the next.
		Connector.setPhnum(null);
	}

	@Test
	public void loginLeadsUnknownPhoneToRegistrationAndRegisteredPhoneToUpload() throws Exception {
		// Runs before any phone is set, so it also checks that an unknown phone reaches the
		// registration screen.
		openRegistration();
		// The player is added with spaces and setPhnum gets the unspaced form; the stub compares
		// digits only, so both reduce to 447700900001 and the login is expected to find the
		// player.
		PlaymatesServerStub.addPlayer(GAME, "+44 7700 900001", "Ann");
		Connector.setPhnum("+447700900001");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login).performClick();
		assertEquals(UploadContactsActivity.class.getName(), nextStarted(login).getComponent().getClassName());
	}

	@Test
	public void registrationSendsTypedNameAndCountryPhoneThenLeadsToUpload() throws Exception {
		UploadContactsActivity upload = register("Ravi", 2, "7700900002");
		assertEquals("+447700900002", Connector.getPlayMateUser().getPhoneNumber());
		assertEquals("Ravi", PlaymatesServerStub.getPlayerName(GAME, "+447700900002"));
		// Sends INSTR_REGISTER straight from the server to its first connection, then expects the
		// upload screen to be started and the stored name to still be Ravi.
		server.getConnections()[0].sendTCP(new InstructionResp(InstructionResp.INSTR_REGISTER));
		assertEquals(UploadContactsActivity.class.getName(), nextStarted(upload).getComponent().getClassName());
		assertEquals("Ravi", PlaymatesServerStub.getPlayerName(GAME, "+447700900002"));
	}

	@Test
	public void registrationWithEmptyNumberShowsToastAndSendsNothing() throws Exception {
		SmsVerificationActivity sms = openRegistration();
		((EditText) sms.findViewById(R.id.editTextFirstName)).setText("Ravi");
		sms.findViewById(R.id.buttonPlay).performClick();
		assertEquals(sms.getString(R.string.enter_name_mobile), ShadowToast.getTextOfLatestToast());
		assertNull(Connector.getPlayMateUser().getPhoneNumber());
	}

	@Test
	public void loginWithServerDownShowsToast() throws Exception {
		// Nulling the field makes the next @Before start a new server, whatever order JUnit runs
		// the tests in.
		server.stop();
		server = null;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login).performClick();
		// Polls for up to 500 × 20 ms = 10 s, idling the main looper each time so that a toast
		// posted from another thread gets shown.
		for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(login.getMainLooper()).idle();
		}
		assertEquals(login.getString(R.string.server_unreachable), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void uploadShowsHowManyContactsPlay() throws Exception {
		Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
		// Ann and Bob are added with the spacing opposite to FakeContacts; digit matching still
		// finds both, and Cid was never added, so two of the three contacts are players.
		PlaymatesServerStub.addPlayer(GAME, "+447700900101", "Ann");
		PlaymatesServerStub.addPlayer(GAME, "+44 7700 900102", "Bob");
		// Dev's own number, 9800000003 at spinner position 0, is not among the contacts, so the
		// count stays 2.
		UploadContactsActivity upload = register("Dev", 0, "9800000003");
		upload.findViewById(R.id.button1).performClick();
		Intent intent = nextStarted(upload);
		assertEquals(CountOfFriendsInGame.class.getName(), intent.getComponent().getClassName());
		CountOfFriendsInGame count = Robolectric.buildActivity(CountOfFriendsInGame.class, intent).setup().get();
		assertEquals("2 of your contacts play this game", ((TextView) count.findViewById(R.id.contacts_text)).getText().toString());
	}

	private static SmsVerificationActivity openRegistration() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login).performClick();
		Intent intent = nextStarted(login);
		assertEquals(SmsVerificationActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SmsVerificationActivity.class, intent).setup().get();
	}

	private static UploadContactsActivity register(String name, int country, String number) throws Exception {
		SmsVerificationActivity sms = openRegistration();
		((EditText) sms.findViewById(R.id.editTextFirstName)).setText(name);
		((Spinner) sms.findViewById(R.id.countryCode)).setSelection(country);
		((EditText) sms.findViewById(R.id.editTextMobileno)).setText(number);
		sms.findViewById(R.id.buttonPlay).performClick();
		Intent intent = nextStarted(sms);
		assertEquals(UploadContactsActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(UploadContactsActivity.class, intent).setup().get();
	}

	/** The handler starts screens on KryoNet's thread: wait for the next one. */
	private static Intent nextStarted(Activity activity) throws InterruptedException {
		// Waits up to 10 s, checking every 20 ms. On timeout it returns null, and the callers'
		// getComponent then throws a NullPointerException.
		long deadline = System.currentTimeMillis() + 10000;
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
		return intent;
	}
}
