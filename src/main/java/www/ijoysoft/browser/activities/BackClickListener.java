/*
 * Shared back-button handler that finishes whichever activity it was built with.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.view.View;

/** The back button of every screen: closes it. */
final class BackClickListener implements View.OnClickListener {
	private final Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
