/*
 * Mirrors a bookmark list's check state onto its edit controls: onCheckStateChanged sets the
 * select-all checkbox from allChecked, and swaps the delete button's background depending on
 * whether anything is checked and on the night-mode preference.
 */
package www.ijoysoft.browser.activities;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.browser.safari.R;

import www.ijoysoft.browser.callback.CheckStateListener;
import www.ijoysoft.browser.util.BrowserPrefs;

final class BookmarkCheckListener implements CheckStateListener {
	private BookMarkEditActivity activity;
	private final CheckBox checkBox;
	private final ImageView deleteButton;
	BookmarkCheckListener(BookMarkEditActivity activity, CheckBox checkBox, ImageView deleteButton) {
		this.activity = activity;
		this.checkBox = checkBox;
		this.deleteButton = deleteButton;
	}
	@Override
	public final void onCheckStateChanged(boolean allChecked, boolean anyChecked) {
		// allChecked alone decides the box's state, so checking some but not all items leaves it
		// unchecked.
		checkBox.setChecked(allChecked);
		// With at least one item checked, the title_bookmark_delete drawables are used; with none,
		// the title_bookmark_delete_enable drawables are used. Each comes in a night or day
		// variant.
		if (anyChecked) {
			if (BrowserPrefs.isNightMode()) {
				deleteButton
						.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.title_bookmark_delete_night));
 
			} else {
				deleteButton
						.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.title_bookmark_delete));
 
			}
		} else {
			if (BrowserPrefs.isNightMode()) {
				deleteButton
						.setBackgroundDrawable(activity.getResources()
								.getDrawable(
										R.drawable.title_bookmark_delete_enable_night));
 
			} else {
				deleteButton
						.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.title_bookmark_delete_enable));
 
			}
		}
	}
}
