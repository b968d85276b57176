/*
 * Deletes every file in the download screen's list, reloads the list at once and closes the
 * confirm dialog.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import java.io.File;

/** Deletes every listed download. */
final class ClearDownloadsConfirmListener implements View.OnClickListener {
	private final ClearDownloadsListener parent;

	ClearDownloadsConfirmListener(ClearDownloadsListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		for (Object file : parent.activity.downloadedFiles) {
			((File) file).delete();
		}
		// Runs the refresh directly on this thread, so deleted files are gone from the list before
		// the dialog closes.
		new RefreshFilesRunnable(parent.activity).run();
		parent.activity.clearDialog.dismiss();
	}
}
