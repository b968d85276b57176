/*
 * A long press on a download hides the bottom window and switches the screen into edit mode.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.AdapterView;

/** A long press enters edit mode. */
final class FileItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private final DownloadFileActivity activity;

	FileItemLongClickListener(DownloadFileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		activity.bottomWindow.setVisibility(View.GONE);
		TitleOkClickListener.setEditMode(activity, true);
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
