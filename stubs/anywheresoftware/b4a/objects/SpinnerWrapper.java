package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

/** Stand-in for the outside runtime's spinner wrapper: a list of texts in one text size. */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;
	private float textSize = 16.0F;

	@Override
	public void setObject(Spinner spinner) {
		super.setObject(spinner);
		adapter = new ArrayAdapter<String>(spinner.getContext(), android.R.layout.simple_spinner_item) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return sized(super.getView(position, convertView, parent));
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				return sized(super.getDropDownView(position, convertView, parent));
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	private View sized(View item) {
		((TextView) item).setTextSize(textSize);
		return item;
	}

	public void Add(String item) {
		adapter.add(item);
	}

	public void Clear() {
		adapter.clear();
	}

	public void setTextSize(float size) {
		textSize = size;
		adapter.notifyDataSetChanged();
	}
}
