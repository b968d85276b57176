/*
 * Switches image loading off or on in every open web view from the menu. It flips the BrowserPrefs
 * flag first, then applies the new value to each non-null web view, updates the menu icon, shows a
 * toast and closes the popup.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.browser.safari.R;
import www.ijoysoft.browser.util.BrowserPrefs;
import www.ijoysoft.browser.ijoysoftwebview.IjoysoftWebView;

final class ImageToggleListener implements View.OnClickListener {

	private MainActivity activity;

	private final ImageView imageView;

	private final TextView textView;

	ImageToggleListener(MainActivity mainActivity, ImageView v, TextView tv) {

		activity = mainActivity;

		imageView = v;

		textView = tv;

	}

	@Override
	public final void onClick(View v) {

		// The flag is flipped before the loop, so isNoImageMode inside the loop already gives the
		// new state.
		BrowserPrefs.setNoImageMode(!BrowserPrefs.isNoImageMode());

		for (IjoysoftWebView webView : MainActivity.webViews) {

			// Slots in MainActivity.webViews can be null; they are skipped.
			if (webView == null) {
				continue;
			}
			if (BrowserPrefs.isNoImageMode()) {
				webView.settings.setLoadsImagesAutomatically(false);

				// The icon is updated inside the loop, so it only changes when at least one web
				// view exists.
				BrowserPrefs.updateNoImageIcon(MainActivity.appContext, imageView, textView);
			} else {

				webView.settings.setLoadsImagesAutomatically(true);

				if (BrowserPrefs.isNightMode() == true) {
					imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.no_pic_up_night));
				} else {
					imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.no_pic_up));
				}
			}
		}

		if (BrowserPrefs.isNoImageMode()) {

			Toast.makeText(activity, MainActivity.appContext.getResources().getString(R.string.close_on_images), Toast.LENGTH_SHORT)
					.show();
		} else {

			Toast.makeText(activity, MainActivity.appContext.getResources().getString(R.string.open_on_images), Toast.LENGTH_SHORT)
					.show();
		}

		activity.menuPopup.dismiss();
	}

}
