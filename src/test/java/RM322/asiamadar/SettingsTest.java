/*
 * The tests reach setting through a login and the control screen's button2 and check its editors
 * and keys. Saves are read back from row 1 of tbl1, and commands are read from the last SMS sent
 * to number "0". A refused action is recognised by no SMS and exactly one toast. Spinner position
 * 0 is never picked for a command, and each command key is tapped after a pick.
 */
package RM322.asiamadar;

import static RM322.asiamadar.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from the control screen after a login. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Picks each position from 1 in turn, taps the key and checks the SMS; a second tap finds the
	 * pick cleared and only toasts.
	 */
	private static void assertPicksSend(Activity settings, String spinner, String key, String... commands) {
		for (int i = 0; i < commands.length; i++) {
			// commands[i] belongs to position i + 1, so the first command needs position 1.
			pick(settings, spinner, i + 1);
			click(settings, key);
			assertEquals(commands[i], lastSms().getText());
			assertEquals("0", lastSms().getDestinationAddress());
			// A send clears the pick, so a second tap without a new pick is refused.
			assertRefused(settings, key);
		}
	}

	/** Taps the key and checks that it only toasts. */
	private static void assertRefused(Activity settings, String key) {
		// Both shadows are cleared first, so a null SMS and a count of 1 prove that this tap alone
		// toasted and sent nothing.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		ShadowToast.reset();
		click(settings, key);
		assertNull(lastSms());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void openShowsDeviceAndFillsEverySpinner() throws Exception {
		setting settings = settings();
		// edittext1 shows the saved device number and edittext3 the device name.
		assertEquals("0", text(settings, "edittext1"));
		assertEquals("\u062f\u0633\u062a\u06af\u0627\u0647 1", text(settings, "edittext3"));
		String[] spinners = {"spinner1", "spinner2", "miss_call", "remot_set", "dozd_set", "zon_set", "in_set",
				"in1_time", "set_set"};
		int[] counts = {12, 3, 3, 5, 5, 7, 12, 7, 9};
		for (int i = 0; i < spinners.length; i++) {
			assertEquals(spinners[i], counts[i], AppDriver.<Spinner>view(settings, spinners[i]).getCount());
		}
		// button3 is not in the settings layout.
		assertNull(view(settings, "button3"));
	}

	@Test
	public void deviceNumberIsSavedWhenTenToEighteenCharacters() throws Exception {
		setting settings = settings();
		// 9 and 19 characters lie just outside the accepted lengths; each is refused, and row 1
		// keeps "0".
		for (String wrong : new String[]{"123456789", "1234567890123456789"}) {
			type(settings, "edittext1", wrong);
			click(settings, "button1");
			assertEquals("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a",
					ShadowToast.getTextOfLatestToast());
			assertEquals("0", row(1, "tell"));
		}
		type(settings, "edittext1", "09121234567");
		click(settings, "button1");
		assertEquals("09121234567", row(1, "tell"));
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		// After Back, the control screen shows the new number.
		assertEquals("09121234567", text(next(), "label8"));
	}

	@Test
	public void passwordIsSavedForTheNextLogin() throws Exception {
		setting settings = settings();
		// 3 and 9 characters are refused and leave the password "1234"; "5678" is saved, and the
		// field is cleared.
		for (String wrong : new String[]{"123", "123456789"}) {
			type(settings, "edittext2", wrong);
			click(settings, "button2");
			assertEquals("\u0631\u0645\u0632 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a", ShadowToast.getTextOfLatestToast());
		}
		assertEquals("1234", row(1, "pass"));
		type(settings, "edittext2", "5678");
		click(settings, "button2");
		assertEquals("", text(settings, "edittext2"));
		// Only the new password works: the old one leaves the login screen open, and the new one
		// finishes it and opens main_task.
		assertFalse(login("1234").isFinishing());
		assertTrue(login("5678").isFinishing());
		assertTrue(next() instanceof main_task);
	}

	@Test
	public void deviceNameIsSavedWhenOneToNineteenCharacters() throws Exception {
		setting settings = settings();
		// An empty name and a 20-character name are refused.
		for (String wrong : new String[]{"", "12345678901234567890"}) {
			type(settings, "edittext3", wrong);
			click(settings, "button5");
			assertEquals("\u0646\u0627\u0645 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a", ShadowToast.getTextOfLatestToast());
		}
		type(settings, "edittext3", "Home");
		click(settings, "button5");
		assertEquals("Home", row(1, "name"));
	}

	@Test
	public void outputNamesAreSavedForThePickedOutput() throws Exception {
		setting settings = settings();
		type(settings, "edittext4", "Pump");
		click(settings, "button6");
		// With no output picked, the save only toasts.
		assertEquals("\u062e\u0631\u0648\u062c\u06cc \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
				ShadowToast.getTextOfLatestToast());
		pick(settings, "spinner2", 1);
		// 24 characters are refused even with output 1 picked.
		type(settings, "edittext4", "123456789012345678901234");
		click(settings, "button6");
		assertEquals("\u0646\u0627\u0645 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a", ShadowToast.getTextOfLatestToast());
		// The output is picked again before each save; positions 1 and 2 write r1_n and r2_n.
		pick(settings, "spinner2", 1);
		type(settings, "edittext4", "Pump");
		click(settings, "button6");
		pick(settings, "spinner2", 2);
		type(settings, "edittext4", "Lamp");
		click(settings, "button6");
		assertEquals("Pump", row(1, "r1_n"));
		assertEquals("Lamp", row(1, "r2_n"));
	}

	@Test
	public void usersAreAddedDeletedReportedAndCleared() throws Exception {
		setting settings = settings();
		assertRefused(settings, "button8");
		pick(settings, "spinner1", 3);
		type(settings, "edittext6", "09121112222");
		click(settings, "button8");
		// Position 3 with a number sends *TE03*number#.
		assertEquals("*TE03*09121112222#", lastSms().getText());
		pick(settings, "spinner1", 3);
		click(settings, "button8");
		// The second send, with nothing typed, gives *TE03# instead.
		assertEquals("*TE03#", lastSms().getText());
		pick(settings, "spinner1", 3);
		// "123" is too short, so the tap is refused.
		type(settings, "edittext6", "123");
		assertRefused(settings, "button8");
		// Position 1 is refused, with its own toast.
		pick(settings, "spinner1", 1);
		assertRefused(settings, "button8");
		assertEquals("\u0645\u062f\u06cc\u0631 \u062d\u0630\u0641 \u0646\u0645\u06cc \u0634\u0648\u062f", ShadowToast.getTextOfLatestToast());
		// Position 10 sends *TEST# and position 11 sends *TE00#; after that the pick is cleared
		// and the key is refused again.
		pick(settings, "spinner1", 10);
		click(settings, "button8");
		assertEquals("*TEST#", lastSms().getText());
		pick(settings, "spinner1", 11);
		click(settings, "button8");
		assertEquals("*TE00#", lastSms().getText());
		assertRefused(settings, "button8");
	}

	@Test
	public void missedCallActionIsSent() throws Exception {
		assertPicksSend(settings(), "miss_call", "miss_key", "*MIS1#", "*MIS2#");
	}

	@Test
	public void remoteSettingIsSent() throws Exception {
		assertPicksSend(settings(), "remot_set", "remot_key", "*RMYS#", "*RMNO#", "*RMMM#", "*RMNM#");
	}

	@Test
	public void alarmModeIsSent() throws Exception {
		assertPicksSend(settings(), "dozd_set", "dozd_key", "*HDYS#", "*HDNO#", "*DZYS#", "*DZNO#");
	}

	@Test
	public void wirelessZonesTakeAnIdInRange() throws Exception {
		setting settings = settings();
		assertRefused(settings, "zon_key");
		// An empty id, 9999 and 1050001 are refused, and 1050000 is accepted, so the upper bound
		// is inclusive.
		for (String wrong : new String[]{"", "9999", "1050001"}) {
			pick(settings, "zon_set", 2);
			type(settings, "zon_num", wrong);
			assertRefused(settings, "zon_key");
		}
		pick(settings, "zon_set", 2);
		type(settings, "zon_num", "1050000");
		click(settings, "zon_key");
		// Position 2 sends *RMZ2*id# and clears the id field.
		assertEquals("*RMZ2*1050000#", lastSms().getText());
		assertEquals("", text(settings, "zon_num"));
		pick(settings, "zon_set", 6);
		// Position 6 needs no id and sends a fixed *RMZ3*10000#.
		click(settings, "zon_key");
		assertEquals("*RMZ3*10000#", lastSms().getText());
		assertRefused(settings, "zon_key");
	}

	@Test
	public void inputSettingIsSent() throws Exception {
		assertPicksSend(settings(), "in_set", "in_key", "*V1YS#", "*V1NO#", "*V1OP#", "*V1CL#", "*V2YS#", "*V2NO#",
				"*V3YS#", "*V3NO#", "*V1MM#", "*V1RR#", "*V1RM#");
	}

	@Test
	public void inputToOutputTimingIsSent() throws Exception {
		assertPicksSend(settings(), "in1_time", "in1_out1", "*VRT1#", "*VRT2#", "*VRT3#", "*VRT4#", "*VRT5#", "*VRT0#");
	}

	@Test
	public void generalSettingIsSent() throws Exception {
		assertPicksSend(settings(), "set_set", "set_key", "*TCYS#", "*TCNO#", "*OTYS#", "*OTNO#", "*REYS#", "*RENO#",
				"*BIYS#", "*BINO#");
	}

	@Test
	public void longPressOnResetKeyResetsDevice() throws Exception {
		setting settings = settings();
		// The reset key works by long press only, and that press sends *REST#.
		view(settings, "reset_key").performLongClick();
		idle();
		assertEquals("*REST#", lastSms().getText());
	}

	@Test
	public void backKeyReturnsToControlScreen() throws Exception {
		setting settings = settings();
		// Back finishes setting and starts main_task.
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertTrue(settings.isFinishing());
		assertTrue(next() instanceof main_task);
	}
}
