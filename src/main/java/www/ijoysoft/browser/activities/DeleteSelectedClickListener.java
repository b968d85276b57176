/*
 * Handles the delete-selected action on the record screen. It reads the selected positions from
 * both adapters and, for the current pager tab, shows a ConfirmDeleteDialog whose confirm button
 * runs HistoryDeleteConfirmListener (tab 0) or BookmarkDeleteConfirmListener (any other tab);
 * those listeners do the removal. Right after showing the dialog it leaves edit mode on the
 * current page, re-enables paging and the tab buttons, reloads the web view and clears both
 * adapters' selections.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.TextView;

import com.browser.safari.R;

import java.util.List;

import www.ijoysoft.browser.adapter.RecordAdapter;

final class DeleteSelectedClickListener implements View.OnClickListener {
	/**
	 * Package-visible so both confirm listeners can reach the activity and its confirmDialog
	 * field.
	 */
	final MainActivity activity;
	private final RecordAdapter historyAdapter;
	private final RecordAdapter bookmarkAdapter;
	private final TextView leftView;
	private final TextView rightView;
	private final List historyItems;
	private final String[][] historyRecords;
	private final List bookmarkItems;
	 
	DeleteSelectedClickListener(MainActivity activity, RecordAdapter historyAdapter, RecordAdapter bookmarkAdapter, TextView leftView, TextView rightView, List historyItems, String[][] historyRecords, List bookmarkItems) {
		this.activity = activity;
		this.historyAdapter = historyAdapter;
		this.bookmarkAdapter = bookmarkAdapter;
		this.leftView = leftView;
		this.rightView = rightView;
		
		this.historyItems = historyItems;
		this.historyRecords = historyRecords;
		this.bookmarkItems = bookmarkItems;
	}

	@Override
	public final void onClick(View v) {
		List historySelection = historyAdapter.getSelectedPositions();
		List bookmarkSelection = bookmarkAdapter.getSelectedPositions();
		if (MainActivity.tabPager.getCurrentTab() == 0) {
			// An empty selection returns early, which also skips the edit-mode reset below.
			if (historySelection.size() == 0) {
				return;
			}
			activity.confirmDialog = new ConfirmDeleteDialog(MainActivity.context,
					activity.getResources().getString(
							R.string.delete_select_history),
					new HistoryDeleteConfirmListener(this, historySelection, historyItems, historyRecords,
							historyAdapter));
					activity.confirmDialog.show();
		} else {
			if (bookmarkSelection.size() == 0) {
				return;
			}
			
			activity.confirmDialog = new ConfirmDeleteDialog(MainActivity.context,
					activity.getResources().getString(
							R.string.delete_select_bookmark),
					new BookmarkDeleteConfirmListener(this, bookmarkSelection, bookmarkItems,
							bookmarkAdapter));
					activity.confirmDialog.show();
		}
		
		
		// This reset runs as soon as the dialog is shown, before the user answers it, so edit mode
		// ends whatever the answer is.
		if (MainActivity.tabPager.getCurrentTab() == 0) {
			historyAdapter.setEditMode(false);
			MainActivity.editBar.setVisibility(View.GONE);
			leftView.setVisibility(View.GONE);
			rightView.setVisibility(View.VISIBLE);
			historyAdapter.notifyDataSetChanged();
		} else {
			bookmarkAdapter.setEditMode(false);
			MainActivity.editBar.setVisibility(View.GONE);
			// On the bookmark tab the right view is hidden too; on the history tab it is shown
			// again.
			leftView.setVisibility(View.GONE);
			rightView.setVisibility(View.GONE);
			bookmarkAdapter.notifyDataSetChanged();
		}
		MainActivity.tabPager.setPagingEnabled(true);
		MainActivity.historyTabButton.setEnabled(true);
		MainActivity.bookmarkTabButton.setEnabled(true);
		MainActivity.editMode = false;
		MainActivity.currentWebView.reload();
		bookmarkAdapter.clearSelection();
		historyAdapter.clearSelection();
	}
}
