/*
 * Tap handler for the download list: in edit mode a tap checks the row, and otherwise it opens the
 * bottom window for that file.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.AdapterView;

/** In edit mode a tap checks the row; otherwise it shows the bottom window for the file. */
final class FileItemClickListener implements AdapterView.OnItemClickListener {
	private final DownloadFileActivity activity;

	FileItemClickListener(DownloadFileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if (activity.editMode) {
			activity.fileAdapter.toggle(position);
		} else {
			// The tapped item is stored as the window's tag, which is where the window keeps the
			// file it is showing.
			activity.bottomWindow.setTag(activity.fileAdapter.getItem(position));
			activity.bottomWindow.setVisibility(View.VISIBLE);
		}
	}
}
