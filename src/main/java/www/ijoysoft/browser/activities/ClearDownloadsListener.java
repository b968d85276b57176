/*
 * Opens a confirmation dialog for clearing all downloads and stores it in the activity's
 * clearDialog field; it does nothing when the downloaded list is empty.
 */
package www.ijoysoft.browser.activities;

import android.util.Log;
import android.view.View;

import com.browser.safari.R;

final class ClearDownloadsListener implements View.OnClickListener {

	final DownloadFileActivity activity;

	ClearDownloadsListener(DownloadFileActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Log.i("changle-mydate", activity.downloadedFiles.size() + "");
		if (activity.downloadedFiles.size() == 0) {
			return;
		}
		activity.clearDialog = new ConfirmDeleteDialog(activity, activity.getResources().getString(R.string.clear3), activity
		        .getResources().getString(R.string.clear_downloads),
		        new ClearDownloadsConfirmListener(this));
		activity.clearDialog.show();
	}
}
