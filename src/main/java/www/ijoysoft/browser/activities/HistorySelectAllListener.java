package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.browser.safari.R;
import www.ijoysoft.browser.callback.CheckStateListener;
import www.ijoysoft.browser.util.BrowserPrefs;

/**
 * Receives the history adapter's selection callbacks and mirrors them on the title bar. The
 * select-all box shows whether every row is checked, and the delete icon shows whether at least
 * one is.
 */
final class HistorySelectAllListener implements CheckStateListener {

	private Activity activity;
	
	private final CheckBox selectAllBox;

	private final ImageView deleteButton;

	HistorySelectAllListener(Activity activity, CheckBox checkBox, ImageView deleteIcon) {
		this.activity = activity;
		selectAllBox = checkBox;
		deleteButton = deleteIcon;
	}

	@Override
	public final void onCheckStateChanged(boolean allSelected, boolean anySelected) {
		// setChecked here only shows the state; selection itself is changed by the separate click
		// listener on the box.
		selectAllBox.setChecked(allSelected);
		if (anySelected) {
			if (BrowserPrefs.isNightMode() == true) {
				deleteButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.title_bookmark_delete_night));
			} else {
				deleteButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.title_bookmark_delete));
			}
		} else {
			if(BrowserPrefs.isNightMode() == true){
				deleteButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
			} else {
				deleteButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
			}
		}
	}
}
