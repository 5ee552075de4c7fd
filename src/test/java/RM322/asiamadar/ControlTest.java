/*
 * Each test logs in with the shipped password to reach main_task and then checks one of its jobs.
 * These include the labels and device spinner drawn from tbl1, a device pick saved in row 1, keys
 * that vibrate and send fixed SMS commands to the selected device's number, and incoming SMS
 * listed only from that number. Also covered are tapping a message, exiting, and opening settings.
 * Commands and SMS go through Robolectric's SmsManager shadow and broadcasts from AppDriver, so no
 * radio is involved.
 */
package RM322.asiamadar;

import static RM322.asiamadar.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Vibrator;
import android.provider.Telephony;
import android.widget.ListView;
import android.widget.Spinner;

import com.ibm.icu.util.PersianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The control screen, reached by logging in. */
@RunWith(RobolectricTestRunner.class)
public class ControlTest {
	/** Taps each key and checks that the phone vibrated and the SMS went to the device's number. */
	private static void assertSends(Activity activity, String... tagsAndCommands) {
		// The arguments come in pairs: a key tag, then the exact SMS text that key must send.
		for (int i = 0; i < tagsAndCommands.length; i += 2) {
			// Resetting the vibrator shadow means the 250 ms checked below comes from this tap
			// alone.
			shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class)).reset();
			click(activity, tagsAndCommands[i]);
			assertEquals(tagsAndCommands[i + 1], lastSms().getText());
			// "0" is the number of device 1, the device selected in the shipped database.
			assertEquals("0", lastSms().getDestinationAddress());
			assertEquals(250, shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class))
					.getMilliseconds());
		}
	}

	@Test
	public void openShowsSelectedDeviceAndListsAllDevices() throws Exception {
		main_task control = control();
		// label7 and label8 show the selected device's name and number, and label1 and label2 the
		// output names.
		assertEquals("\u062f\u0633\u062a\u06af\u0627\u0647 1", text(control, "label7"));
		assertEquals("0", text(control, "label8"));
		assertEquals("\u062e\u0631\u0648\u062c\u06cc 1", text(control, "label1"));
		assertEquals("\u062e\u0631\u0648\u062c\u06cc 2", text(control, "label2"));
		Spinner spinner = view(control, "spinner1");
		// 11 entries: a placeholder at position 0, then devices 1 to 10.
		assertEquals(11, spinner.getCount());
		assertEquals("\u0627\u0646\u062a\u062e\u0627\u0628", spinner.getItemAtPosition(0));
		assertEquals("\u062f\u0633\u062a\u06af\u0627\u0647 10", spinner.getItemAtPosition(10));
	}

	@Test
	public void pickingDeviceSelectsItForCommandsAndNextOpen() throws Exception {
		main_task control = control("UPDATE tbl1 SET tell = ?, name = ? WHERE id = 3", "09123333333", "three");
		// Position 3 picks the row with id 3, which is saved as row 1's device. The list still has
		// 11 entries afterwards, the next command goes to row 3's number, and a fresh login shows
		// that device again.
		pick(control, "spinner1", 3);
		assertEquals("three", text(control, "label7"));
		assertEquals("09123333333", text(control, "label8"));
		assertEquals("3", row(1, "device"));
		assertEquals(11, AppDriver.<Spinner>view(control, "spinner1").getCount());
		click(control, "out1_on");
		assertEquals("09123333333", lastSms().getDestinationAddress());
		assertEquals("three", text(control(), "label7"));
	}

	@Test
	public void pickingPlaceholderOnlyToasts() throws Exception {
		main_task control = control();
		// Position 0 is the placeholder: it only toasts, and both the label and the saved device
		// stay as they were.
		pick(control, "spinner1", 0);
		assertEquals("\u0645\u062f\u06cc\u0631\u06cc\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u0647\u0627\u06cc \u06a9\u0646\u062a\u0631\u0644 \u067e\u06cc\u0627\u0645\u06a9\u06cc",
				ShadowToast.getTextOfLatestToast());
		assertEquals("\u062f\u0633\u062a\u06af\u0627\u0647 1", text(control, "label7"));
		assertEquals("1", row(1, "device"));
	}

	@Test
	public void outputKeysSendRelayCommands() throws Exception {
		assertSends(control(), "out1_pls", "*R1PL#", "out1_off", "*R1OF#", "out1_on", "*R1ON#", "out2_pls", "*R2PL#",
				"out2_off", "*R2OF#", "out2_on", "*R2ON#");
	}

	@Test
	public void reportKeysSendReportRequests() throws Exception {
		assertSends(control(), "inf1", "*INF1#", "inf2", "*INF2#", "call", "*INF3#");
	}

	@Test
	public void alarmKeysArmAndDisarm() throws Exception {
		assertSends(control(), "luck", "*DZYS#", "unluck", "*DZNO#");
	}

	@Test
	public void smsFromSelectedDeviceIsListedAndOthersAreNot() throws Exception {
		ListView list = view(control("UPDATE tbl1 SET tell = ? WHERE id = 1", "09121234567"), "listview1");
		receiveSms("09121234567", "OUT1 ON");
		// The same number in international form is still matched, while the third sender is not
		// listed. So 2 items, in the order received.
		receiveSms("+989121234567", "ALARM");
		receiveSms("09129999999", "OTHER");
		assertEquals(2, list.getCount());
		PersianCalendar today = new PersianCalendar();
		// The item starts with today's Persian date; MONTH is zero-based, hence the +1.
		String date = String.format("%04d/%02d/%02d", today.get(PersianCalendar.EXTENDED_YEAR),
				today.get(PersianCalendar.MONTH) + 1, today.get(PersianCalendar.DAY_OF_MONTH));
		assertTrue(list.getItemAtPosition(0).toString(), list.getItemAtPosition(0).toString()
				.matches(date.replace("/", "\\/") + "-\\d\\d:\\d\\d:\\d\\d\nOUT1 ON"));
		assertTrue(list.getItemAtPosition(1).toString().endsWith("\nALARM"));
	}

	@Test
	public void smsAfterRotationIsListedOnce() throws Exception {
		control("UPDATE tbl1 SET tell = ? WHERE id = 1", "09121234567");
		// After recreation, a single SMS must give a single item, so the replaced instance does
		// not list it too.
		ListView list = view(rotate(), "listview1");
		receiveSms("09121234567", "OUT1 ON");
		assertEquals(1, list.getCount());
	}

	@Test
	public void tappingMessageShowsIt() throws Exception {
		ListView list = view(control("UPDATE tbl1 SET tell = ? WHERE id = 1", "09121234567"), "listview1");
		receiveSms("09121234567", "ZONE 2 OPEN");
		// The dialog's message is the full text of the tapped item.
		shadowOf(list).performItemClick(0);
		assertEquals(list.getItemAtPosition(0).toString(),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void exitStopsListeningAndCloses() throws Exception {
		main_task control = control();
		click(control, "button1");
		assertTrue(control.isFinishing());
		// After exiting, no receiver registered with the application may still listen for
		// SMS_RECEIVED.
		for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			assertFalse(receiver.intentFilter.hasAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
		}
	}

	@Test
	public void settingsKeyOpensSettings() throws Exception {
		main_task control = control();
		click(control, "button2");
		assertTrue(control.isFinishing());
		assertTrue(next() instanceof setting);
	}
}
