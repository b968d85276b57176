/*
 * Switches traceless mode on the menu click. It flips the BrowserPrefs flag, sets cookie
 * acceptance on the shared cookie manager, updates the menu icon and shows a toast saying which
 * way the mode went, then closes the popup.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.browser.safari.R;
import www.ijoysoft.browser.util.BrowserPrefs;

final class TracelessListener implements View.OnClickListener {

	private MainActivity activity;
	
	private final ImageView imageView;
	
	private final TextView textView;
	
	TracelessListener(MainActivity mainActivity, ImageView v, TextView tv) {
		
		activity = mainActivity;
		
		imageView = v;
		
		textView = tv;
		
	}

	@Override
	public final void onClick(View v) {
		
		if (BrowserPrefs.isTraceless() == false) {
			
			BrowserPrefs.setTraceless(true);
			
			MainActivity.cookieManager.setAcceptCookie(BrowserPrefs.isAcceptCookie());

			// Clearing the adapter removes suggestions that are already showing. SuggestionHandler
			// checks the same flag and will not set a new adapter while traceless mode is on.
			MainActivity.urlInput.setAdapter(null);
			
			// In night mode the icon is set directly here; in day mode
			// BrowserPrefs.updateTracelessIcon sets it.
			if (BrowserPrefs.isNightMode() == true) {
				imageView.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.no_trace_down_night));
			} else {
				BrowserPrefs.updateTracelessIcon(MainActivity.appContext, imageView, textView);
			}


			Toast.makeText(activity, MainActivity.appContext.getResources().getString(R.string.open_traceless),
					Toast.LENGTH_SHORT).show();
		} else {
			
			BrowserPrefs.setTraceless(false);
			
			// When the mode is turned off, cookie acceptance is set to false and clearPrivateData
			// runs on the activity, before the icon and toast are updated.
			MainActivity.cookieManager.setAcceptCookie(false);

			activity.clearPrivateData();

			if (BrowserPrefs.isNightMode() == true) {
				imageView.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.no_trace_up_night));
			} else {
				imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.no_trace_up));
			}

			Toast.makeText(activity, MainActivity.appContext.getResources().getString(R.string.close_traceless),
					Toast.LENGTH_SHORT).show();
		}
		
		activity.menuPopup.dismiss();
	}

}
