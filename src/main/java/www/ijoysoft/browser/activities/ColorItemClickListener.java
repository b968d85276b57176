/*
 * Stores the tapped grid position as the theme and applies it at once to the title bar and the
 * tinted status bar.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.AdapterView;

import www.ijoysoft.browser.util.BrowserPrefs;
import www.ijoysoft.browser.util.StatusBarHelper;

/** Chooses the tapped colour or background; the title bar and status bar take it at once. */
final class ColorItemClickListener implements AdapterView.OnItemClickListener {
	private final ChangColorActivity activity;

	ColorItemClickListener(ChangColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		BrowserPrefs.put("theme", position);
		// In night mode no cell shows as selected (-1), though the position is still stored.
		activity.colorAdapter.setSelected(BrowserPrefs.isNightMode() ? -1 : position);
		BrowserPrefs.applyTitleColor(activity.titleLayout);
		StatusBarHelper helper = new StatusBarHelper(activity);
		helper.setTintEnabled(true);
		helper.setTintColor(BrowserPrefs.getStatusBarColor(activity));
	}
}
