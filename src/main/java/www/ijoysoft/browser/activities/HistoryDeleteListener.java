/*
 * Runs when the history delete button is clicked. It gathers the URLs of the checked rows, stores
 * them in the activity's selectedUrls and opens a confirm dialog handled by
 * HistoryConfirmListener. This listener passes itself to that one, so the confirm side can reach
 * the activity and its URLs.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import com.browser.safari.R;
import www.ijoysoft.browser.adapter.HistoryAdapter;

final class HistoryDeleteListener implements View.OnClickListener {
	
	final HistoryActivity activity;

	private final HistoryAdapter adapter;
	
	private final ImageView deleteButton;
	
	private final CheckBox selectAllBox;
	
	HistoryDeleteListener(HistoryActivity historyActivity, HistoryAdapter ha, ImageView dButton, CheckBox allCheck) {
		
		activity = historyActivity;
		
		adapter = ha;
		
		deleteButton = dButton;
		
		selectAllBox = allCheck;
		
	}

	@Override
	public final void onClick(View view) {

		// The history entries are read fresh on each click, and each row's column 0 is taken as
		// the URL.
		String[][] list = MainActivity.getHistoryEntries(activity.context);
		
        List selected = adapter.getSelectedStates();
        
        activity.selectedUrls = new ArrayList();
        
        // Selection states and entries are matched by position, so both must list the same rows in
        // the same order. For example, states [true, false, true] pick the URLs of rows 0 and 2.
        for (int i = 0; i < selected.size(); i++) {
        	
        	if ((Boolean)selected.get(i)) {
        		
        		activity.selectedUrls.add(list[i][0]);
        		
        	}
        	
        }
        
        // When nothing is checked, no dialog opens.
        if (activity.selectedUrls.size() == 0) {
        	
        	return;
        	
        }
        
        activity.deleteDialog = new ConfirmDeleteDialog(
        		activity.context, 
        		activity.getResources().getString(R.string.delete_history),
        		new HistoryConfirmListener(this, deleteButton, selectAllBox, adapter));
        
        activity.deleteDialog.show();
	
	}

}
