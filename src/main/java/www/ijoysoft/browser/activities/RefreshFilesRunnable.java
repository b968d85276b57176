/*
 * Reloads the downloads folder into DownloadFileActivity's list, creating and attaching the
 * adapter on the first run and refilling it on later runs, then shows the no-data text only when
 * the folder gave nothing.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import www.ijoysoft.browser.adapter.DownloadFileAdapter;
import www.ijoysoft.browser.util.BrowserPrefs;

/** Reads the downloads folder into the list; with no files, the no-data text shows. */
final class RefreshFilesRunnable implements Runnable {
	private final DownloadFileActivity activity;

	RefreshFilesRunnable(DownloadFileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.downloadedFiles = BrowserPrefs.getDownloadFiles(activity);
		if (activity.fileAdapter == null) {
			activity.fileAdapter = new DownloadFileAdapter(activity, activity.downloadedFiles);
			activity.fileList.setAdapter(activity.fileAdapter);
		} else {
			// setData resets every check to unchecked but does not notify the list, so the
			// explicit notifyDataSetChanged below is what redraws the rows.
			activity.fileAdapter.setData(activity.downloadedFiles);
			activity.fileAdapter.notifyDataSetChanged();
		}
		activity.noDataText.setVisibility(activity.downloadedFiles.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
