/*
 * Switches between full-screen and normal layout on each click, using BrowserPrefs.isFullScreen as
 * the current state and flipping it at the end. Both branches change the shared static bars and
 * the web container's height, then set MainActivity.mainLayout as the content view again and close
 * the menu popup.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.browser.safari.R;
import www.ijoysoft.browser.util.BrowserPrefs;

final class FullScreenListener implements View.OnClickListener {

	private MainActivity activity;

	private final ImageView imageView;

	FullScreenListener(MainActivity mainActivity, ImageView v) {

		activity = mainActivity;

		imageView = v;

	}

	@Override
	@SuppressWarnings("deprecation")
	public final void onClick(View v) {

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) MainActivity.webContainer
				.getLayoutParams();

		if (BrowserPrefs.isFullScreen()) {

			// On leaving full screen, the bottom bar comes back only if
			// MainActivity.bottomBarShown says it was showing; the top bar always returns.
			if (MainActivity.bottomBarShown) {

				MainActivity.bottomBar.setVisibility(View.VISIBLE);
			} else {

				MainActivity.bottomBar.setVisibility(View.GONE);
			}

			MainActivity.topBar.setVisibility(View.VISIBLE);

			MainActivity.fullScreenBar.setVisibility(View.GONE);

			// The container's layout params are changed in place, so the new height only takes
			// effect on the next layout pass.
			layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;

			activity.setContentView(MainActivity.mainLayout);

			if (BrowserPrefs.isNightMode() == true) {
				imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.full_screen_night));
			} else {
				imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.full_screen));
			}

			BrowserPrefs.setFullScreen(false);
		} else {

			MainActivity.topBar.setVisibility(View.GONE);

			MainActivity.bottomBar.setVisibility(View.GONE);

			MainActivity.toolbar.setVisibility(View.GONE);

			// For example, with screenHeight 1920 and a status bar 72 pixels high, the web
			// container gets 1848 pixels.
			layoutParams.height = MainActivity.screenHeight
					- activity.getStatusBarHeight();

			MainActivity.fullScreenBar.setVisibility(View.VISIBLE);

			activity.setContentView(MainActivity.mainLayout);

			imageView.setImageDrawable(activity.getResources().getDrawable(BrowserPrefs.isNightMode() ? R.drawable.full_screen_night : R.drawable.full_screen));

			BrowserPrefs.setFullScreen(true);
		}

		activity.menuPopup.dismiss();

	}

}
