package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import anywheresoftware.b4a.BA;

/** Stand-in for the outside phone library's event sources, written from this app's calls. */
public class PhoneEvents {
	/** Raises EVENTNAME_messagereceived(from, body) for each incoming SMS. */
	public static class SMSInterceptor {
		private BA ba;
		private BroadcastReceiver receiver;

		public void Initialize(String eventName, BA ba) {
			this.ba = ba;
			String event = eventName.toLowerCase(BA.cul) + "_messagereceived";
			receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
						// The handler's return value is ignored in this stub, unlike the phone
						// library, where returning True from MessageReceived consumes the message.
						ba.raiseEvent(SMSInterceptor.this, event, message.getOriginatingAddress(), message.getMessageBody());
					}
				}
			};
			ba.context.registerReceiver(receiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
		}

		public void StopListening() {
			if (receiver != null) {
				ba.context.unregisterReceiver(receiver);
				receiver = null;
			}
		}
	}
}
