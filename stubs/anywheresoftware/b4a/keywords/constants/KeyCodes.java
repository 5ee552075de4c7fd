package anywheresoftware.b4a.keywords.constants;

/** Stand-in for the outside runtime's key codes: Android's own values. */
public class KeyCodes {
	public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
