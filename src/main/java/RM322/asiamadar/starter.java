/*
 * Binding is refused, since onBind returns null, and its process globals do nothing, so starting
 * this service adds nothing to what the Service base class does.
 */
package RM322.asiamadar;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The process's start-up service: ServiceHelper.StarterHelper starts it from the first activity,
 * and main.initializeProcessGlobals runs its process globals.
 */
public class starter extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}
