/*
 * Performs the confirmed deletion of selected history rows: each selected position is removed from
 * the displayed list and its record deleted from stored history. If no rows remain, it hides the
 * edit bar, shows the empty-history image and re-enables paging and the tabs. In every case edit
 * mode ends, the web view reloads and the dialog is dismissed.
 */
package www.ijoysoft.browser.activities;

import android.util.Log;
import android.view.View;

import com.browser.safari.R;

import java.util.List;

import www.ijoysoft.browser.adapter.RecordAdapter;
import www.ijoysoft.browser.util.BrowserPrefs;

final class HistoryDeleteConfirmListener implements View.OnClickListener {
	private DeleteSelectedClickListener parent;
	private final List selectedPositions;
	private final List items;
	private final String[][] records;
	private final RecordAdapter adapter;
	HistoryDeleteConfirmListener(DeleteSelectedClickListener parent, List selectedPositions, List items, String[][] records, RecordAdapter adapter) {
		this.parent = parent;
		this.selectedPositions = selectedPositions;
		this.items = items;
		this.records = records;
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View v) {
		// Positions must be ascending for the offset of i to work; for example, selection [2, 5]
		// removes index 2 and then index 4, which now holds the original row 5.
		for(int i=0 ; i < selectedPositions.size(); i++){
			Log.i("tracer-ooo",selectedPositions.get(i)+"");
			// Each earlier removal shifts the remaining positions down by one
			items.remove(((Integer)selectedPositions.get(i)).intValue()-i);
			// records is never shrunk, so it is indexed by the original position without the
			// offset, and its column 0 value is what deleteHistory receives.
			BrowserPrefs.deleteHistory(
					parent.activity, records[((Integer)selectedPositions.get(i)).intValue()][0]);
		}
		adapter.notifyDataSetChanged();
		// When the list becomes empty, the edit bar is hidden and pager child 0 gets the
		// empty-history image for the current theme.
		if (items.size() == 0) {
			
			MainActivity.editBar.setVisibility(View.GONE);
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
		}
		MainActivity.editMode = false;
		MainActivity.currentWebView.reload();
		
		
		parent.activity.confirmDialog.dismiss();
	}
}
