package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

/**
 * Stand-in for the outside runtime's layout helper that the designer scripts call: text sizes
 * grow or shrink with the screen against a 320x480 dip reference, weighted by the scale rate.
 */
public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics metrics = BA.applicationContext.getResources().getDisplayMetrics();
		double screenDips = (metrics.widthPixels + metrics.heightPixels) / metrics.density;
		float scale = (float) (1 + scaleRate * (screenDips / (320 + 480) - 1));
		// Only text sizes change here, unlike B4A's AutoScaleAll, which also scales each view's
		// left, top, width and height.
		for (ViewWrapperAndAnchor view : views.values()) {
			View v = view.vw.getObject();
			if (v instanceof TextView) {
				TextView text = (TextView) v;
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
			}
		}
	}
}
