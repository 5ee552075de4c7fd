package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

/** Stand-in for the outside runtime's keyboard helper. */
public class IME {
	public void HideKeyboard(BA ba) {
		InputMethodManager manager = (InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(ba.vg.getWindowToken(), 0);
	}
}
