package anywheresoftware.b4a.objects;

import android.widget.TextView;

/** Stand-in for the outside runtime's label wrapper. */
public class LabelWrapper extends ViewWrapper<TextView> {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
}
