/*
 * Performs the confirmed clear of all history: it empties the in-memory list and the stored
 * history, then refreshes the history adapter. It then leaves edit mode by hiding the edit bar,
 * showing the empty-history image and re-enabling paging, both tab buttons and
 * MainActivity.editMode. Finally it reloads the current web view, drops both adapters' selections
 * and dismisses the dialog.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import com.browser.safari.R;

import java.util.List;

import www.ijoysoft.browser.adapter.RecordAdapter;
import www.ijoysoft.browser.util.BrowserPrefs;

final class ClearHistoryConfirmListener implements View.OnClickListener {
	private ClearHistoryClickListener parent;
	private final List historyItems;
	private final RecordAdapter historyAdapter;
	private final RecordAdapter bookmarkAdapter;
	ClearHistoryConfirmListener(ClearHistoryClickListener parent, List historyItems, RecordAdapter historyAdapter, RecordAdapter bookmarkAdapter) {
		this.parent = parent;
		this.historyItems = historyItems;
		this.historyAdapter = historyAdapter;
		this.bookmarkAdapter = bookmarkAdapter;
	}

	@Override
	public final void onClick(View v) {
		// The list is emptied before notifyDataSetChanged so the adapter redraws with no rows.
		historyItems.clear();
		BrowserPrefs.clearHistory(parent.activity);
		historyAdapter.notifyDataSetChanged();
		MainActivity.editBar.setVisibility(View.GONE);
		// Pager child 0 is the page that gets the empty-history background, picked by theme.
		if (BrowserPrefs.isNightMode()) {
			MainActivity.tabPager.getChildAt(0).setBackgroundDrawable(
					parent.activity.getResources().getDrawable(
							R.drawable.no_data_history_night));
		} else {
			MainActivity.tabPager.getChildAt(0).setBackgroundDrawable(
					parent.activity.getResources().getDrawable(
							R.drawable.no_data_history));
		}
		MainActivity.tabPager.setPagingEnabled(true);
		MainActivity.historyTabButton.setEnabled(true);
		MainActivity.bookmarkTabButton.setEnabled(true);
		MainActivity.editMode = false;
		MainActivity.currentWebView.reload();
		bookmarkAdapter.clearSelection();
		historyAdapter.clearSelection();
		
		
		// confirmDialog is read from the activity, so it must still be the dialog that
		// ClearHistoryClickListener created for this listener.
		parent.activity.confirmDialog.dismiss();
	 
		
	}
}
