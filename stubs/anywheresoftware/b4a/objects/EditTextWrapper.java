package anywheresoftware.b4a.objects;

import android.widget.EditText;

/** Stand-in for the outside runtime's text field wrapper. */
public class EditTextWrapper extends ViewWrapper<EditText> {
	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}
}
