package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the outside runtime's keywords, written from this app's calls. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = 1.0F;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns as soon as the dialog is shown, unlike B4A's Msgbox, which is modal and returns only
	 * after the user closes it.
	 */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create());
	}

	/** activity is the Class that an activity's getObject() returns. */
	public static void StartActivity(BA ba, Object activity) {
		Intent intent = new Intent(BA.applicationContext, (Class<?>) activity);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BA.applicationContext.startActivity(intent);
	}

	public static List<Object> ArrayToList(int[] array) {
		List<Object> list = new ArrayList<>();
		for (int value : array) {
			list.add(value);
		}
		return list;
	}

	public static List<Object> ArrayToList(String[] array) {
		return new ArrayList<>(List.of((Object[]) array));
	}
}
