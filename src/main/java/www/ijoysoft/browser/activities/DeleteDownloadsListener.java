/*
 * Deletes the files chosen in edit mode, reloads the download list and closes the confirm dialog.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import java.io.File;
import java.util.List;

/** Deletes the checked downloads. */
final class DeleteDownloadsListener implements View.OnClickListener {
	private final DownloadDeleteListener parent;
	private final List selectedFiles;

	DeleteDownloadsListener(DownloadDeleteListener parent, List selectedFiles) {
		this.parent = parent;
		this.selectedFiles = selectedFiles;
	}

	@Override
	public final void onClick(View v) {
		// A failed delete is ignored; the refresh below lists whatever is still there.
		for (Object file : selectedFiles) {
			((File) file).delete();
		}
		new RefreshFilesRunnable(parent.activity).run();
		parent.activity.clearDialog.dismiss();
	}
}
