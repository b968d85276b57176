/*
 * Confirm button of the day-history delete dialog. It deletes each selected URL from stored
 * history and resets the select-all box and delete icon. It then reloads the day group from
 * storage, or shows an empty list when every row was chosen, and closes the dialog.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.browser.safari.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.util.BrowserPrefs;

/** Deletes the chosen entries of the day group and shows what is left of it. */
final class HistoryConfirmListener implements View.OnClickListener {
	private final HistoryDeleteListener parent;
	private final ImageView deleteButton;
	private final CheckBox selectAllBox;
	private final HistoryAdapter adapter;

	HistoryConfirmListener(HistoryDeleteListener parent, ImageView deleteButton, CheckBox selectAllBox, HistoryAdapter adapter) {
		this.parent = parent;
		this.deleteButton = deleteButton;
		this.selectAllBox = selectAllBox;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		HistoryActivity activity = parent.activity;
		// Deletes one stored entry per selected URL.
		for (Object url : activity.selectedUrls) {
			BrowserPrefs.deleteHistory(activity, (String) url);
		}
		// Unchecks select-all and puts the delete icon back to its plain look for the current
		// mode.
		selectAllBox.setChecked(false);
		deleteButton.setBackgroundDrawable(activity.getResources().getDrawable(BrowserPrefs.isNightMode()
				? R.drawable.title_bookmark_delete_enable_night : R.drawable.title_bookmark_delete_enable));
		// A day whose every entry was deleted is no longer a group of its own.
		List rows = activity.selectedUrls.size() == adapter.getCount() ? new ArrayList()
				: activity.getHistoryGroup(HistoryActivity.selectedIndex);
		// Select-all is disabled once there is nothing left to select.
		selectAllBox.setEnabled(rows.size() > 0);
		adapter.setData(rows);
		adapter.notifyDataSetChanged();
		activity.deleteDialog.dismiss();
	}
}
