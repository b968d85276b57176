/*
 * A click starts SearchEngineActivity on top of the settings screen with a plain intent that
 * carries no extras.
 */
package www.ijoysoft.browser.activities;

import android.content.Intent;
import android.view.View;

/** Opens the search engine choice. */
final class SearchEngineClickListener implements View.OnClickListener {
	private final BaseSettingsActivity activity;

	SearchEngineClickListener(BaseSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, SearchEngineActivity.class));
	}
}
