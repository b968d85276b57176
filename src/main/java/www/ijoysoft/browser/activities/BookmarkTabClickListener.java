/*
 * Switches the record pager to its bookmark page (index 1) when the bookmark tab is clicked,
 * retitles the header, and redraws both tab buttons and their icons so the bookmark tab shows as
 * pressed. Every tab view is reached through MainActivity's static fields. TabSwitchListener
 * applies the same drawables for position 1, so changing them here alone would make clicks and
 * swipes look different.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.TextView;

import com.browser.safari.R;

import www.ijoysoft.browser.util.BrowserPrefs;

final class BookmarkTabClickListener implements View.OnClickListener {
	private MainActivity activity;
	private final TextView titleView;
	BookmarkTabClickListener(MainActivity activity,  TextView titleView) {
		this.activity = activity;
		this.titleView = titleView;
	}
	@Override
	public final void onClick(View v) {
		
			MainActivity.tabPager.setCurrentTab(1);
			titleView.setText(activity.getResources().getString(R.string.cl_bookmark));
			// The night-mode preference picks the dark variant; both branches set the same four
			// views, differing only in drawables.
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
		
	}
}
