package www.ijoysoft.browser.activities;

import android.view.View;

import com.browser.safari.R;

import java.util.List;

import www.ijoysoft.browser.adapter.RecordAdapter;
import www.ijoysoft.browser.util.BrowserPrefs;

/**
 * Confirm action for deleting the selected bookmarks. Each one is removed from the list and
 * deleted by URL.
 */
final class BookmarkDeleteConfirmListener implements View.OnClickListener {
	private DeleteSelectedClickListener parent;
	private final List selectedPositions;
	private final List items;
	private final RecordAdapter adapter;
	BookmarkDeleteConfirmListener(DeleteSelectedClickListener parent, List selectedPositions, List items, RecordAdapter adapter) {
		this.parent = parent;
		this.selectedPositions = selectedPositions;
		this.items = items;
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View v) {
		for (int i = 0; i < selectedPositions.size(); i++) {
			// Each earlier removal shifts the remaining positions down by one
			items.remove(((Integer)selectedPositions.get(i)).intValue()-i);
			// The URL is looked up with the same shifted index used for the list removal above.
			MainActivity.deleteBookmark(MainActivity.bookmarkUrls[((Integer) selectedPositions.get(i)).intValue()-i]);
		}
			// Only when no bookmarks remain does this hide the edit bar and set the empty image on
			// pager child 1. Paging, the tab buttons and editMode are also reset only then.
			if (items.size() == 0) {
				
				MainActivity.editBar.setVisibility(View.GONE);
				if (BrowserPrefs.isNightMode()) {
					MainActivity.tabPager.getChildAt(1).setBackgroundDrawable(
							parent.activity.getResources().getDrawable(
									R.drawable.no_data_bookmarks_night));
				} else {
					MainActivity.tabPager.getChildAt(1).setBackgroundDrawable(
							parent.activity.getResources().getDrawable(
									R.drawable.no_data_bookmarks));
				}
				MainActivity.tabPager.setPagingEnabled(true);
				MainActivity.historyTabButton.setEnabled(true);
				MainActivity.bookmarkTabButton.setEnabled(true);
				MainActivity.editMode = false;
			}
			adapter.notifyDataSetChanged();
		parent.activity.confirmDialog.dismiss();
	}
}
