/*
 * Handles taps on the navigation grid: it hides the soft keyboard, marks the item selected, then
 * acts by position. The slot just past the titles list opens the bottom menu dialog, and position
 * 0 launches the app wall. Any other position loads its URL in the current web view, counts the
 * click, and opens the gift item when its icon is the gift asset.
 */
package www.ijoysoft.browser.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.browser.safari.R;

import www.ijoysoft.browser.Dialog.BottomMenuDialog;

final class NavItemClickListener implements AdapterView.OnItemClickListener {
	private MainActivity activity;
	NavItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) 
	{
		((InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
		activity.selectNavItem(position);
		// The slot after the last item opens the bottom menu
		if (position == MainActivity.navTitles.size()) {
			activity.bottomMenuDialog = new BottomMenuDialog(MainActivity.context, R.style.bottom_menu_dialog);
			activity.bottomMenuDialog.show();
		} else {
			if (position != 0) {
				MainActivity.navClickCount++;
				MainActivity.currentWebView
						.loadUrl((String) MainActivity.navUrls.get(position));
				// openGiftItem receives the tapped item's title, its URL after parseUrl, and its
				// position.
				if (((String) MainActivity.navIcons.get(position)).equals(
						"file:///android_asset/gift2.png")) {

					activity.openGiftItem(
							(String) MainActivity.navTitles.get(position),
							MainActivity.parseUrl((String) MainActivity.navUrls
							.get(position)), position);
				}
			} else {
				// Position 0 opens the app wall
				com.ijoysoft.appwall.AppWallLauncher.launch(activity);
			}
		}
	}

}
