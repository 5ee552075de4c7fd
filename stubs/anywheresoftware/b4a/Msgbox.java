package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;

/** Stand-in for the outside runtime's message box state: the dialog that Common.Msgbox shows. */
public class Msgbox {
	public static boolean isDismissing;
	static WeakReference<Dialog> visible = new WeakReference<>(null);

	public static void show(Dialog dialog) {
		visible = new WeakReference<>(dialog);
		dialog.show();
	}

	public static void dismiss(boolean includeAsync) {
		Dialog dialog = visible.get();
		if (dialog != null && dialog.isShowing()) {
			isDismissing = true;
			dialog.dismiss();
		}
		visible = new WeakReference<>(null);
	}
}
