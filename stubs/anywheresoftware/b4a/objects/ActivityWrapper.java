package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

/**
 * Stand-in for the outside runtime's activity wrapper, written from this app's calls. LoadLayout
 * inflates res/layout/NAME.xml, binds each view by its tag to the activity's field _TAG, wires its
 * events to the subs TAG_click, TAG_longclick and TAG_itemclick, then runs the layout's designer
 * script to place the views.
 */
@SuppressWarnings("deprecation")
public class ActivityWrapper {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
	}

	public void Finish() {
		ba.activity.finish();
	}

	/**
	 * Reads an XML layout resource here, unlike B4A's LoadLayout, which reads the designer's .bal
	 * file from the assets.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		String packageName = ba.context.getPackageName();
		int id = ba.context.getResources().getIdentifier(name, "layout", packageName);
		ViewGroup inflated = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		while (inflated.getChildCount() > 0) {
			View view = inflated.getChildAt(0);
			inflated.removeViewAt(0);
			view.setId(++ViewWrapper.lastId);
			ba.vg.addView(view, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
			String tag = (String) view.getTag();
			ViewWrapper<?> wrapper = wrap(view, tag, ba);
			views.put(tag, new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
			try {
				Field field = ba.activity.getClass().getField("_" + tag);
				if (field.getType().isInstance(wrapper)) {
					field.set(ba.activity, wrapper);
				}
			} catch (NoSuchFieldException e) {
				// a view that the activity has no field for is reached through its events only
			}
		}
		Class.forName(packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, ba.vg.getWidth(), ba.vg.getHeight(), Common.Density);
	}

	private static ViewWrapper<?> wrap(View view, String tag, BA ba) {
		ViewWrapper<?> wrapper;
		if (view instanceof Spinner) {
			SpinnerWrapper spinner = new SpinnerWrapper();
			spinner.setObject((Spinner) view);
			// Only a pick in the spinner's list raises the event; code that fills it does not.
			spinner.getObject().setOnItemClickListenerInt((parent, item, position, itemId) -> ba.raiseEvent(spinner,
					tag + "_itemclick", position, parent.getItemAtPosition(position)));
			return spinner;
		} else if (view instanceof ListView) {
			ListViewWrapper list = new ListViewWrapper();
			list.setObject((ListView) view);
			list.getObject().setOnItemClickListener((parent, item, position, itemId) -> ba.raiseEvent(list,
					tag + "_itemclick", position, parent.getItemAtPosition(position)));
			return list;
		} else if (view instanceof EditText) {
			EditTextWrapper edit = new EditTextWrapper();
			edit.setObject((EditText) view);
			wrapper = edit;
		} else if (view instanceof TextView) {
			LabelWrapper label = new LabelWrapper();
			label.setObject((TextView) view);
			wrapper = label;
		} else {
			ViewWrapper<View> plain = new ViewWrapper<>();
			plain.setObject(view);
			wrapper = plain;
		}
		if (ba.subExists(tag + "_click")) {
			view.setOnClickListener(v -> ba.raiseEvent(wrapper, tag + "_click"));
		}
		if (ba.subExists(tag + "_longclick")) {
			view.setOnLongClickListener(v -> {
				ba.raiseEvent(wrapper, tag + "_longclick");
				return true;
			});
		}
		return wrapper;
	}
}
