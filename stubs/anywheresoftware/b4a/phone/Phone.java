package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Vibrator;
import android.telephony.SmsManager;

import anywheresoftware.b4a.BA;

/** Stand-in for the outside phone library, written from this app's calls. */
public class Phone {
	public static class PhoneSms {
		public static void Send(String phoneNumber, String text) {
			SmsManager.getDefault().sendTextMessage(phoneNumber, null, text, null, null);
		}
	}

	public static class PhoneVibrate {
		public static void Vibrate(BA ba, long timeMs) {
			((Vibrator) ba.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(timeMs);
		}
	}

	/** Made by main_task and never used. */
	public static class PhoneCalls {
	}
}
