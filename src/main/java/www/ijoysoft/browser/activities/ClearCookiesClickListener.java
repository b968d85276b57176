/*
 * Opens a yes/no dialog asking whether to clear cookies. The yes button hands off to
 * ClearCookiesConfirmListener, which removes them, and the no button to
 * ClearCookiesCancelListener.
 */
package www.ijoysoft.browser.activities;

import android.app.AlertDialog;
import android.view.View;

import com.browser.safari.R;

import www.ijoysoft.browser.util.BrowserPrefs;

final class ClearCookiesClickListener implements View.OnClickListener {
	/**
	 * Package-visible so the confirm listener can reach the activity's context.
	 */
	BaseSettingsActivity activity;
	ClearCookiesClickListener(BaseSettingsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		AlertDialog.Builder builder;
		// In night mode the dialog uses the dark Holo theme; otherwise it uses the activity's
		// default theme.
		if (BrowserPrefs.isNightMode()) {
			builder = new AlertDialog.Builder(activity,
					AlertDialog.THEME_HOLO_DARK);
		} else {
			builder = new AlertDialog.Builder(activity);
		}
		builder.setTitle(activity.getResources().getString(R.string.set_clear_cookies));
		builder.setMessage(activity.getResources().getString(R.string.cookies))
				.setPositiveButton(
						activity.getResources().getString(R.string.ac_yes),
						new ClearCookiesConfirmListener(this)).setNegativeButton(
						activity.getResources().getString(R.string.ac_no), new ClearCookiesCancelListener(this)).show();

	}
}
