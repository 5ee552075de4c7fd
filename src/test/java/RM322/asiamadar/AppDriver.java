/*
 * Helpers for Robolectric tests that act like a user. launch resets the activities' statics and
 * starts the launcher activity, and next starts whatever activity the app asked for last. login,
 * control and settings chain these steps to reach each screen. view, text, type, click and pick
 * find views by tag and run the looper after each action. database and row read tbl1 straight from
 * internal storage, and receiveSms feeds in incoming SMS as broadcasts. lastSms reads what the app
 * sent.
 */
package RM322.asiamadar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/** Drives the app as a user does: started from its launcher activity, then typed into and tapped. */
final class AppDriver {
	/**
	 * The controller of the activity started last; rotate recreates it.
	 */
	private static ActivityController<Activity> last;

	private AppDriver() {
	}

	/** Each test is a new process: the activities' process-wide statics start over. */
	static void newProcess() throws Exception {
		// Without this, static fields left by the previous test would carry over; for example,
		// processGlobalsRun still true would skip the process globals. Only fields with these
		// names are reset, and all others keep their values.
		for (Class<?> module : new Class<?>[]{main.class, main_task.class, setting.class}) {
			for (Field field : module.getDeclaredFields()) {
				field.setAccessible(true);
				switch (field.getName()) {
					case "isFirst" -> field.set(null, true);
					case "processGlobalsRun", "afterFirstLayout" -> field.set(null, false);
					case "processBA", "mostCurrent", "previousOne" -> field.set(null, null);
					default -> { }
				}
			}
		}
	}

	static void idle() {
		// 100 ms of main-looper time is enough for WaitForLayout's 5 ms polls and for any posted
		// resume message to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Starts the app from the launcher intent, as a phone does, and lets the screen lay out. */
	static Activity launch() throws Exception {
		newProcess();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return start(intent);
	}

	/** Starts the activity that the app asked for last. */
	static Activity next() throws Exception {
		// This consumes the queued intent, so each call must follow an action that started an
		// activity.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return start(intent);
	}

	@SuppressWarnings("unchecked")
	private static Activity start(Intent intent) throws Exception {
		Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		// setup() runs create, start and resume; the idle call then lets WaitForLayout lay out the
		// screen and raise the create event.
		last = Robolectric.buildActivity(cls, intent).setup();
		idle();
		return last.get();
	}

	/** Recreates the activity started last, as a rotation does. */
	static Activity rotate() {
		Activity activity = last.recreate().get();
		idle();
		return activity;
	}

	static Activity login(String password) throws Exception {
		return enter(launch(), password);
	}

	/** Types the password on the password screen and taps its button. */
	static Activity enter(Activity main, String password) {
		type(main, "edittext1", password);
		click(main, "button1");
		return main;
	}

	/** The app's database in internal storage, where the first start ships it. */
	static SQLiteDatabase database() {
		// OPEN_READWRITE does not create the file, so a launch must already have copied db.db; the
		// caller closes the database.
		return SQLiteDatabase.openDatabase(new File(RuntimeEnvironment.getApplication().getFilesDir(), "db.db").getPath(),
				null, SQLiteDatabase.OPEN_READWRITE);
	}

	static String row(int id, String column) {
		// The column name is joined into the SQL, while the id is bound as an argument.
		try (SQLiteDatabase database = database(); Cursor cursor = database.rawQuery("SELECT " + column + " FROM tbl1 WHERE id = ?",
				new String[]{String.valueOf(id)})) {
			// The row must exist, because getString reads the first row.
			cursor.moveToFirst();
			return cursor.getString(0);
		}
	}

	/** Delivers an SMS to the phone as the radio does: an SMS_RECEIVED broadcast with a GSM PDU. */
	static void receiveSms(String from, String body) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		// A leading "+" selects address type 0x91 (international) instead of 0x81. The address
		// length byte is the number of digits, for example 11 for "09121234567".
		boolean international = from.startsWith("+");
		String digits = international ? from.substring(1) : from;
		pdu.writeBytes(new byte[]{0x00, 0x04, (byte) digits.length(), (byte) (international ? 0x91 : 0x81)});
		// Digits are stored two per octet with the nibbles swapped, and an odd count is padded
		// with F. "09121234567" becomes "09121234567F", then the octets 90 21 21 43 65 F7.
		String padded = digits.length() % 2 == 1 ? digits + "F" : digits;
		for (int i = 0; i < padded.length(); i += 2) {
			pdu.write(Character.digit(padded.charAt(i + 1), 16) << 4 | Character.digit(padded.charAt(i), 16));
		}
		// protocol id, GSM 7-bit coding, a time stamp, then the body's septets packed into octets
		pdu.writeBytes(new byte[]{0, 0, 0x62, 0x21, 0x51, 0x21, 0, 0, 0, (byte) body.length()});
		// Each character adds 7 bits at the current bit offset, and every complete octet is
		// written out. For "AB": 0x41 gives 7 bits and no output; 0x42<<7 makes packed 0x2141 and
		// 14 bits, so 0x41 is written, leaving 0x21 and 6 bits. The final check below writes 0x21.
		// Bodies must use characters whose codes fit in seven bits and mean the same in the GSM
		// alphabet, as letters, digits and space do.
		int packed = 0;
		int bits = 0;
		for (char c : body.toCharArray()) {
			packed |= c << bits;
			for (bits += 7; bits >= 8; bits -= 8, packed >>= 8) {
				pdu.write(packed & 0xFF);
			}
		}
		if (bits > 0) {
			pdu.write(packed);
		}
		// The app reads the PDUs from the "pdus" extra of the broadcast; idle delivers it to any
		// registered receiver.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
				.putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
		idle();
	}

	static main_task control() throws Exception {
		// "1234" is the password that the shipped row 1 holds.
		login("1234");
		return (main_task) next();
	}

	/** Opens the control screen after changing the shipped database with the statement. */
	static main_task control(String statement, Object... args) throws Exception {
		// The statement runs after launch has shipped db.db but before the login, so main_task
		// already sees the change when it opens.
		Activity main = launch();
		try (SQLiteDatabase database = database()) {
			database.execSQL(statement, args);
		}
		enter(main, "1234");
		return (main_task) next();
	}

	static setting settings() throws Exception {
		click(control(), "button2");
		return (setting) next();
	}

	@SuppressWarnings("unchecked")
	static <T extends View> T view(Activity activity, String tag) {
		// Null if the screen has no view with that tag.
		return (T) activity.getWindow().getDecorView().findViewWithTag(tag);
	}

	static String text(Activity activity, String tag) {
		return AppDriver.<TextView>view(activity, tag).getText().toString();
	}

	static void type(Activity activity, String tag, String text) {
		AppDriver.<EditText>view(activity, tag).setText(text);
	}

	static void click(Activity activity, String tag) {
		view(activity, tag).performClick();
		idle();
	}

	/** Opens the spinner's list and taps the item at position. */
	static void pick(Activity activity, String tag, int position) {
		AppDriver.<Spinner>view(activity, tag).performClick();
		// Performs the click on the most recently shown list popup, which is the one the spinner
		// just opened.
		ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
		idle();
	}

	static ShadowSmsManager.TextSmsParams lastSms() {
		// Null when nothing has been sent since the last clear.
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}
}
