/*
 * Collects the URLs of bookmark rows checked in the drag list and, if there are any, asks for
 * confirmation in a ConfirmDeleteDialog whose confirm button runs DeleteBookmarkConfirmListener.
 * The chosen URLs are left on the activity in selectedUrls, where the confirm listener reads them.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.browser.safari.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.View.draglistview.DragListAdapter;

final class DeleteBookmarkClickListener implements View.OnClickListener {
	final BookMarkEditActivity activity;
	private final DragListAdapter adapter;
	private final ImageView deleteButton;
	private final CheckBox checkBox;
	
	DeleteBookmarkClickListener(BookMarkEditActivity activity, DragListAdapter adapter, ImageView deleteButton, CheckBox checkBox) {
		this.activity = activity;
		this.adapter = adapter;
		this.deleteButton = deleteButton;
		this.checkBox = checkBox;
	}
	@Override
	public final void onClick(View view) {
		List booleans = adapter.getCheckedStates();
		activity.selectedUrls = new ArrayList<String>();

		// Checked state i is matched to MainActivity.bookmarkUrls[i], so the adapter's rows must
		// be in the same order as that array; for example, states [false, true] pick only
		// bookmarkUrls[1].
		for (int i = 0; i < booleans.size(); i++) {
			if (((Boolean) booleans.get(i)).booleanValue()) {
				activity.selectedUrls.add(MainActivity.bookmarkUrls[i]);
			}
		}
		if (activity.selectedUrls.size() == 0) {
			return;
		}
		activity.clearDialog = new ConfirmDeleteDialog(activity,
				activity.getResources().getString(R.string.delete_bookmark),
				new DeleteBookmarkConfirmListener(this, deleteButton, checkBox, adapter));
		activity.clearDialog.show();
	}
}
