/*
 * Launches the app like the tests do, on a 360x640 dp xhdpi screen of 720x1280 px. It prints each
 * child of the root layout with its tag, class, text, position and size, then draws the whole
 * window into a PNG.
 */
package RM322.asiamadar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app from its launcher activity, prints each view on the screen and writes the screen
 * to target/screen.png. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
	@Test
	public void start() throws Exception {
		Activity activity = AppDriver.launch();
		// The first child of the content view is the activity's root layout, with the loaded views
		// beneath it.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println(activity.getClass().getName() + " " + layout.getWidth() + "x" + layout.getHeight());
		for (int i = 0; i < layout.getChildCount(); i++) {
			View view = layout.getChildAt(i);
			String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
			System.out.printf("%-10s %-9s \"%s\" at %d,%d size %dx%d%n", view.getTag(), view.getClass().getSimpleName(),
					text, view.getLeft(), view.getTop(), view.getWidth(), view.getHeight());
		}
		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's size, so it includes the whole window and not just the
		// layout.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new android.graphics.Canvas(bitmap));
		// The path is relative to the working directory, which is the project root under Maven.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen written to target/screen.png");
	}
}
