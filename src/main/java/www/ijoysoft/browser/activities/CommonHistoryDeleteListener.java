/*
 * Collects the URLs of the checked history rows into the activity and, if there are any, opens a
 * confirm dialog. That dialog's ClearAllListener does the deleting with the same buttons and
 * adapter.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.browser.safari.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.adapter.HistoryAdapter;

/** CommonHistoryActivity's delete button: asks before deleting the checked entries. */
final class CommonHistoryDeleteListener implements View.OnClickListener {
	final CommonHistoryActivity activity;
	private final HistoryAdapter adapter;
	private final ImageView deleteButton;
	private final CheckBox selectAllBox;

	CommonHistoryDeleteListener(CommonHistoryActivity activity, HistoryAdapter adapter, ImageView deleteButton, CheckBox selectAllBox) {
		this.activity = activity;
		this.adapter = adapter;
		this.deleteButton = deleteButton;
		this.selectAllBox = selectAllBox;
	}

	@Override
	public final void onClick(View v) {
		List states = adapter.getSelectedStates();
		// A fresh list each time, so URLs from an earlier, cancelled delete are not carried over.
		activity.selectedUrls = new ArrayList();
		for (int i = 0; i < states.size(); i++) {
			if ((Boolean) states.get(i)) {
				activity.selectedUrls.add(((String[]) adapter.getItem(i))[1]);
			}
		}
		// If nothing is checked, no dialog opens.
		if (activity.selectedUrls.size() == 0) {
			return;
		}
		// The dialog is kept on the activity so the confirm listener can dismiss it.
		activity.clearDialog = new ConfirmDeleteDialog(activity,
				activity.getResources().getString(R.string.delete_history),
				new ClearAllListener(this, deleteButton, selectAllBox, adapter));
		activity.clearDialog.show();
	}
}
