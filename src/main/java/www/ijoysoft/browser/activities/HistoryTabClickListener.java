/*
 * Switches the record pager to its history page (index 0) when the history tab is clicked,
 * retitles the header, and redraws both tab buttons and their icons so the history tab shows as
 * pressed. Every tab view is reached through MainActivity's static fields. TabSwitchListener sets
 * the same drawables for any position other than 1, so both must change together to keep clicks
 * and swipes alike.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.TextView;

import com.browser.safari.R;

import www.ijoysoft.browser.util.BrowserPrefs;

final class HistoryTabClickListener implements View.OnClickListener {
	private MainActivity activity;
	private final TextView titleView;
	HistoryTabClickListener(MainActivity activity,  TextView titleView) {
		this.activity = activity;
		this.titleView = titleView;
	}
	@Override
	public final void onClick(View v) {
		MainActivity.tabPager.setCurrentTab(0);
		titleView.setText(activity.getResources().getString(R.string.cl_history));
		// Night mode picks the dark variant of each of the four drawables; the views touched are
		// the same in both branches.
		if (BrowserPrefs.isNightMode()) {
			MainActivity.historyTabButton.setBackgroundDrawable(MainActivity.context
					.getResources().getDrawable(R.drawable.right_down_night));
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
}
