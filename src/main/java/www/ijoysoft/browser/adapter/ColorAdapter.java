/*
 * Feeds a grid of picker cells: positions below the length of THEME_COLORS show a solid swatch,
 * and later positions show a custom background image stored in BrowserPrefs. The constructor
 * appends one label per stored custom background to the caller's names list, and getView loads the
 * stored backgrounds again for each custom cell, so labels and images line up only while the
 * stored list stays the same. The selected cell gets a background colour that shows around its
 * image through the padding.
 */
package www.ijoysoft.browser.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.util.BrowserPrefs;

/**
 * A cell per name: a swatch of the theme colour for the first six, the picked image for a custom
 * background after them. The selected cell is framed.
 */
public class ColorAdapter extends BaseAdapter {
	private final Context context;
	private final List names;
	private int selected;

	/** With showCustom, a name is appended for each stored custom background. */
	public ColorAdapter(Context context, List names, int selected, boolean showCustom) {
		this.context = context;
		this.names = names;
		this.selected = selected;
		if (showCustom) {
			List backgrounds = new ArrayList();
			BrowserPrefs.loadCustomBackgrounds(backgrounds);
			for (int i = 1; i <= backgrounds.size(); i++) {
				// This adds to the list passed in, not a copy: six theme names plus two stored
				// backgrounds leave the caller's list with eight entries, the last two "Custom 1"
				// and "Custom 2".
				names.add("Custom " + i);
			}
		}
	}

	public void setSelected(int position) {
		selected = position;
		notifyDataSetChanged();
	}

	public int getCount() {
		return names.size();
	}

	public Object getItem(int position) {
		return names.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ImageView cell = view == null ? new ImageView(context) : (ImageView) view;
		// 72 density-independent pixels turned into pixels; at density 2 this is 144, and the
		// padding below is 144 / 12 = 12 pixels per side, which is the width of the frame.
		int size = (int) (72 * context.getResources().getDisplayMetrics().density);
		cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
		cell.setScaleType(ImageView.ScaleType.FIT_XY);
		cell.setPadding(size / 12, size / 12, size / 12, size / 12);
		cell.setBackgroundColor(position == selected ? 0xFFFFC107 : 0);
		Drawable image;
		if (position < BrowserPrefs.THEME_COLORS.length) {
			image = new ColorDrawable(BrowserPrefs.THEME_COLORS[position]);
		} else {
			List backgrounds = new ArrayList();
			BrowserPrefs.loadCustomBackgrounds(backgrounds);
			int i = position - BrowserPrefs.THEME_COLORS.length;
			// Example: position 7 maps to background index 1; a position past the stored list gets
			// a null image and shows only the frame colour, if selected.
			image = i < backgrounds.size() ? Drawable.createFromPath((String) backgrounds.get(i)) : null;
		}
		cell.setImageDrawable(image);
		return cell;
	}
}
