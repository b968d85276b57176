/*
 * Restyles the record screen whenever the tab widget reports a selection. Position 1 gets the
 * bookmark title and bookmark-pressed tab drawables, any other position gets the history ones, and
 * the left and right header views are shown or hidden to suit. It applies the same drawables as
 * BookmarkTabClickListener and HistoryTabClickListener. The tab buttons and icons are reached
 * through MainActivity's static fields, so they must be set up before the first callback.
 */
package www.ijoysoft.browser.activities;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.browser.safari.R;

import lib.widget.tabs.event.OnTabSelectedListener;
import www.ijoysoft.browser.util.BrowserPrefs;

final class TabSwitchListener implements OnTabSelectedListener {
	private final TextView titleView;
	private final TextView leftView;
	private final TextView rightView;

	/**
	 * The activity argument is not stored; only the three text views are kept.
	 */
	TabSwitchListener(MainActivity activity, TextView titleView, TextView leftView, TextView rightView) {
		this.titleView = titleView;
		this.leftView = leftView;
		this.rightView = rightView;
	}
	@Override
	public final void onTabSelected(int position) {
		Log.i("tracer", position+"");
		// Only position 1 counts as bookmarks; every other value, including out-of-range ones,
		// gets the history styling.
		if(position==1){
			titleView.setText(MainActivity.context.getResources().getString(R.string.cl_bookmark));
    		// Night mode picks the dark variant for each of the four tab views.
    		if (BrowserPrefs.isNightMode()) {
				MainActivity.historyTabButton.setBackgroundDrawable(MainActivity.context
						.getResources().getDrawable(R.drawable.right_up_night));
				MainActivity.historyTabIcon.setImageDrawable(MainActivity.context.getResources()
						.getDrawable(R.drawable.title_history_night));
				MainActivity.bookmarkTabButton.setBackgroundDrawable(MainActivity.context
						.getResources()
						.getDrawable(R.drawable.left_down_night));
				MainActivity.bookmarkTabIcon.setImageDrawable(MainActivity.context
						.getResources()
						.getDrawable(
								R.drawable.pop_bookmark_down_night));
			} else {
				MainActivity.historyTabButton.setBackgroundDrawable(MainActivity.context
						.getResources().getDrawable(R.drawable.right_up));
				MainActivity.historyTabIcon.setImageDrawable(MainActivity.context.getResources()
						.getDrawable(R.drawable.title_history));
				MainActivity.bookmarkTabButton.setBackgroundDrawable(MainActivity.context
						.getResources().getDrawable(R.drawable.left_down));
				MainActivity.bookmarkTabIcon.setImageDrawable(MainActivity.context
						.getResources().getDrawable(
								R.drawable.pop_bookmark_down));
			}
    	}else{
    		titleView.setText(MainActivity.context.getResources().getString(R.string.cl_history));
    		// As in the bookmark branch, day and night differ only in drawable variants, set on
    		// the same four views.
    		if (BrowserPrefs.isNightMode()) {
    			MainActivity.historyTabButton.setBackgroundDrawable(MainActivity.context
    					.getResources()
						.getDrawable(R.drawable.right_down_night));
				MainActivity.historyTabIcon.setImageDrawable(MainActivity.context
						.getResources().getDrawable(
								R.drawable.title_history_down_night));
				MainActivity.bookmarkTabButton.setBackgroundDrawable(MainActivity.context
						.getResources().getDrawable(R.drawable.left_up_night));
				MainActivity.bookmarkTabIcon.setImageDrawable(MainActivity.context
						.getResources().getDrawable(
								R.drawable.pop_bookmark_night));
			} else {
				MainActivity.historyTabButton.setBackgroundDrawable(MainActivity.context
						.getResources().getDrawable(R.drawable.right_down));
				MainActivity.historyTabIcon
						.setImageDrawable(MainActivity.context.getResources()
								.getDrawable(R.drawable.title_history_down));
				MainActivity.bookmarkTabButton.setBackgroundDrawable(MainActivity.context
						.getResources().getDrawable(R.drawable.left_up));
				MainActivity.bookmarkTabIcon.setImageDrawable(MainActivity.context
						.getResources().getDrawable(
								R.drawable.pop_bookmark));
			}
    	}

    	// The left view is hidden on both pages, and the right view appears only on the history
    	// page, matching what DeleteSelectedClickListener restores after edit mode.
    	if (position == 1) {
			leftView.setVisibility(View.GONE);
			rightView.setVisibility(View.GONE);
		} else {
			leftView.setVisibility(View.GONE);
			rightView.setVisibility(View.VISIBLE);
		}
	}
}
