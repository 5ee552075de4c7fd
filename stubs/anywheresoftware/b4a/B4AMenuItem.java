package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** Stand-in for the outside runtime's menu item: what an activity's options menu shows. */
public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
