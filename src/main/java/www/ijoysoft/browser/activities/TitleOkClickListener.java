/*
 * Ends the download list's edit mode; the static setEditMode switches both ways and keeps the
 * flag, the adapter and the title buttons in step.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

/** Leaves edit mode. */
final class TitleOkClickListener implements View.OnClickListener {
	private final DownloadFileActivity activity;

	TitleOkClickListener(DownloadFileActivity activity) {
		this.activity = activity;
	}

	/** In edit mode rows are checkable, delete and ok show and clear hides. */
	static void setEditMode(DownloadFileActivity activity, boolean editMode) {
		// fileAdapter must already exist, which happens only after RefreshFilesRunnable has run
		// once; the adapter's setEditMode also clears every check, so each switch starts with
		// nothing selected.
		activity.editMode = editMode;
		activity.fileAdapter.setEditMode(editMode);
		activity.deleteTextView.setVisibility(editMode ? View.VISIBLE : View.GONE);
		activity.titleOkView.setVisibility(editMode ? View.VISIBLE : View.GONE);
		activity.clearTextView.setVisibility(editMode ? View.GONE : View.VISIBLE);
	}

	@Override
	public final void onClick(View v) {
		setEditMode(activity, false);
	}
}
