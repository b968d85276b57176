/*
 * Deletes each URL the activity saved in selectedUrls, then refreshes the edit screen from the
 * bookmarks that remain. The select-all box is unchecked and enabled only if bookmarks are left,
 * and the delete button gets a night or day drawable for that case. The drag list adapter is then
 * reloaded and the confirmation dialog closed.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.browser.safari.R;

import java.util.List;

import www.ijoysoft.browser.View.draglistview.DragListAdapter;
import www.ijoysoft.browser.util.BrowserPrefs;

final class DeleteBookmarkConfirmListener implements View.OnClickListener {
	private DeleteBookmarkClickListener parent;
	private final ImageView deleteButton;
	private final CheckBox checkBox;
	private final DragListAdapter adapter;
	DeleteBookmarkConfirmListener(DeleteBookmarkClickListener parent, ImageView deleteButton, CheckBox checkBox, DragListAdapter adapter) {
		this.parent = parent;
		this.deleteButton = deleteButton;
		this.checkBox = checkBox;
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View view) {
		
		for (String bookmark : (List<String>) parent.activity.selectedUrls) {
			MainActivity.deleteBookmark(bookmark);
		}
		
		deleteButton.setBackgroundDrawable(parent.activity.getResources()
				.getDrawable(R.drawable.title_bookmark_delete_enable));
		checkBox.setChecked(false);
		// getBookmarkList is read after the deletions, so the count covers only surviving
		// bookmarks; a count of zero leaves the box disabled.
		if (BookMarkEditActivity.getBookmarkList().size() > 0) {
			checkBox.setEnabled(true);
			if (BrowserPrefs.isNightMode()) {
				deleteButton.setBackgroundDrawable(parent.activity.getResources()
						.getDrawable(R.drawable.title_bookmark_delete_night));

			} else {
				deleteButton.setBackgroundDrawable(parent.activity.getResources()
						.getDrawable(R.drawable.title_bookmark_delete));

			}
		} else {
			checkBox.setEnabled(false);
			if (BrowserPrefs.isNightMode()) {
				deleteButton.setBackgroundDrawable(parent.activity.getResources()
						.getDrawable(R.drawable.title_bookmark_delete_enable_night));

			} else {
				deleteButton.setBackgroundDrawable(parent.activity.getResources()
						.getDrawable(R.drawable.title_bookmark_delete_enable));
			}
		}
		// The adapter gets the fresh list before notifyDataSetChanged, so the redraw shows only
		// the remaining bookmarks.
		adapter.setData(BookMarkEditActivity.getBookmarkList());
		adapter.notifyDataSetChanged();

		// The null check lets this finish even when no dialog is stored on the activity.
		if (parent.activity.clearDialog != null) {
			parent.activity.clearDialog.dismiss();
		}
	}
}
