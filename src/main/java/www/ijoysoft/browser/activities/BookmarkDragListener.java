/*
 * Moves the stored bookmark first, then reloads the drag list's adapter from storage so the rows
 * show the new order.
 */
package www.ijoysoft.browser.activities;

import com.browser.safari.R;

import www.ijoysoft.browser.View.draglistview.DragListAdapter;
import www.ijoysoft.browser.View.draglistview.DragListView;
import www.ijoysoft.browser.util.BrowserPrefs;

/** Moves a dragged bookmark to where it was dropped, in storage and in the list. */
final class BookmarkDragListener implements DragListView.DragListener {
	private final BookMarkEditActivity activity;

	BookmarkDragListener(BookMarkEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDrop(int from, int to) {
		// Storage changes first, so the list read back just below already has the new order.
		BrowserPrefs.moveBookmark(from, to);
		DragListAdapter adapter = (DragListAdapter) ((DragListView) activity
				.findViewById(R.id.DragListView)).getAdapter();
		adapter.setData(BookMarkEditActivity.getBookmarkList());
		adapter.notifyDataSetChanged();
	}
}
