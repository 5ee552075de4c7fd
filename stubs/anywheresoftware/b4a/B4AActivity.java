package anywheresoftware.b4a;

/** Stand-in for the outside runtime's activity interface. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
