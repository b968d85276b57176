/*
 * Handles the clear-all-history button. When the history page is current and has entries, it
 * stores a ConfirmDeleteDialog on the activity whose confirm button runs
 * ClearHistoryConfirmListener with the same list and adapters.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import com.browser.safari.R;

import java.util.List;

import www.ijoysoft.browser.adapter.RecordAdapter;

final class ClearHistoryClickListener implements View.OnClickListener {
	/**
	 * Package-visible so the confirm listener can reach the activity and its confirmDialog field.
	 */
	final MainActivity activity;

	private final List historyItems;
	private final RecordAdapter historyAdapter;
	private final RecordAdapter bookmarkAdapter;
	
	ClearHistoryClickListener(MainActivity activity, List historyItems, RecordAdapter historyAdapter, RecordAdapter bookmarkAdapter) {
		this.activity = activity;
		this.historyItems = historyItems;
		this.historyAdapter = historyAdapter;
		this.bookmarkAdapter = bookmarkAdapter;
	}
	@Override
	public final void onClick(View v) {
		// Nothing happens when history is empty or when pager tab 0 is not current.
		if (historyItems.size() == 0 || MainActivity.tabPager.getCurrentTab() != 0) {
			return;
		}
		activity.confirmDialog = new ConfirmDeleteDialog(MainActivity.context,
				activity.getResources().getString(R.string.clear3), activity
						.getResources().getString(R.string.clear_history),
				new ClearHistoryConfirmListener(this, historyItems, historyAdapter, bookmarkAdapter));
		activity.confirmDialog.show();
	}
}
