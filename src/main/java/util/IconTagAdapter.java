/*
 * Supplies list rows that each show one IconTagItem, with its icon resource and tag text, in the
 * slide_menu_item layout.
 */
package util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.storage.R;

/**
 * Adapter that shows one row per item with its icon and its tag.
 */
public class IconTagAdapter extends ArrayAdapter<IconTagItem> {

	/**
	 * Starts with no items, so the list shows only what callers add.
	 */
	public IconTagAdapter(Context context) {
		super(context, 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row is reused and only refilled below. A new row is inflated with
		// attachToRoot false because the ListView attaches it itself.
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(R.layout.slide_menu_item, parent, false);
		}
		IconTagItem item = getItem(position);
		((ImageView) row.findViewById(R.id.rowicon)).setImageResource(item.iconRes);
		((TextView) row.findViewById(R.id.rowtag)).setText(item.tag);
		return row;
	}
}
