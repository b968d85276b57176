/*
 * Starts deletion of the selected downloads by opening a confirm dialog. The selected list goes to
 * DeleteDownloadsListener, and the dialog is kept in the activity's clearDialog field.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import java.util.List;

import com.browser.safari.R;

final class DownloadDeleteListener implements View.OnClickListener {
	
	final DownloadFileActivity activity;
	
	DownloadDeleteListener(DownloadFileActivity fileActivity) {
		
		activity = fileActivity;
		
	}

	@Override
	public final void onClick(View v) {
		
		List selectedFiles = activity.fileAdapter.getSelectedFiles();
		
		// When nothing is selected, no dialog opens and the click does nothing.
		if (selectedFiles.size() == 0) {
			
			return;
			
		}
		
		activity.clearDialog = new ConfirmDeleteDialog(
				activity, 
				activity.getResources().getString(R.string.delete_downloads),
				new DeleteDownloadsListener(this, selectedFiles));
		
		activity.clearDialog.show();
		
	}

}
