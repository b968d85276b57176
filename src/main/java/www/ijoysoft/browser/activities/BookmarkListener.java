/*
 * Toggles a bookmark for the current tab from the menu and keeps the shared bookmark button icon
 * and MainActivity.isBookmarked in step with it. In traceless mode nothing is stored or removed,
 * and only the popup is closed.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.Toast;

import com.browser.safari.R;
import www.ijoysoft.browser.util.BrowserPrefs;

final class BookmarkListener implements View.OnClickListener {

	private MainActivity activity;
	
	BookmarkListener(MainActivity mainActivity) {
		
		activity = mainActivity;
		
	}

	@Override
	public final void onClick(View v) {
		
		if (BrowserPrefs.isTraceless() == false) {
			
			// Removal is keyed by the live web view URL, while adding uses the title and URL
			// cached in MainActivity.tabs for the current tab.
			if (MainActivity.isBookmarked) {
				
				MainActivity.deleteBookmark(MainActivity.currentWebView.getUrl());
				
				// After removal the icon goes back to the not-bookmarked image that matches the
				// current night-mode setting.
				if (BrowserPrefs.isNightMode() == true) {
					MainActivity.bookmarkButton.setImageDrawable(MainActivity.appContext.getResources().getDrawable(R.drawable.title_add_bookmark_night));
				} else {
					MainActivity.bookmarkButton.setImageDrawable(MainActivity.appContext.getResources().getDrawable(R.drawable.title_add_bookmark));
				}
				
				MainActivity.isBookmarked = false;
				
			} else {
				
				// column 1 holds the tab title, column 0 its url
				if (MainActivity.tabs[MainActivity.currentTabIndex][1] != null &&
						!MainActivity.tabs[MainActivity.currentTabIndex][1].equals("New Tab")) {
					
					BrowserPrefs.addBookmark(
							MainActivity.appContext, 
							MainActivity.tabs[MainActivity.currentTabIndex][1], 
							MainActivity.tabs[MainActivity.currentTabIndex][0]);
					
					MainActivity.bookmarkButton.setImageDrawable(MainActivity.appContext.getResources().getDrawable(R.drawable.title_add_bookmark_y));
					
					MainActivity.isBookmarked = true;
					
					Toast.makeText(activity, 
							MainActivity.appContext.getResources().getString(R.string.add_bookmark_success), 
							Toast.LENGTH_SHORT).show();
					
				}
				
			}
			
		}
		
		activity.menuPopup.dismiss();
		
	}

}
