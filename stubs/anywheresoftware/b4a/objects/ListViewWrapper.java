package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/** Stand-in for the outside runtime's list wrapper: single-line items whose value is their text. */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private ArrayAdapter<CharSequence> adapter;
	private final SingleLineLayout singleLineLayout = new SingleLineLayout();

	/** The template whose text size every single-line item takes. */
	public static class SingleLineLayout {
		public final LabelWrapper Label = new LabelWrapper();
	}

	@Override
	public void setObject(ListView list) {
		super.setObject(list);
		singleLineLayout.Label.setObject(new TextView(list.getContext()));
		adapter = new ArrayAdapter<CharSequence>(list.getContext(), android.R.layout.simple_list_item_1) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView item = (TextView) super.getView(position, convertView, parent);
				// Only the template label's text size reaches the items here; its text color and
				// other settings are not copied, unlike the runtime's ListView, where they apply
				// to every item.
				item.setTextSize(TypedValue.COMPLEX_UNIT_PX, singleLineLayout.Label.getObject().getTextSize());
				return item;
			}
		};
		list.setAdapter(adapter);
	}

	public void Clear() {
		adapter.clear();
	}

	public void AddSingleLine(CharSequence text) {
		adapter.add(text);
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLineLayout;
	}
}
