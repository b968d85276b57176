/*
 * Close button of the download screen's bottom window: it hides the window without touching the
 * file list.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

/** Hides the bottom window. */
final class CloseClickListener implements View.OnClickListener {
	private final DownloadFileActivity activity;

	CloseClickListener(DownloadFileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.bottomWindow.setVisibility(View.GONE);
	}
}
