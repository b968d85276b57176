/*
 * Clears the cache of every open web view in MainActivity's shared array, then shows a short
 * toast.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.Toast;

import com.browser.safari.R;

final class ClearCacheClickListener implements View.OnClickListener {
	private BaseSettingsActivity activity;
	ClearCacheClickListener(BaseSettingsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		for (int i = 0; i < MainActivity.webViews.length; i++) {
			// Empty slots in the array are skipped; clearCache(true) also removes disk files.
			if (MainActivity.webViews[i] != null) {
				MainActivity.webViews[i].clearCache(true);
			}
		}
		Toast.makeText(activity.context, R.string.clear_cache,
				Toast.LENGTH_SHORT).show();
	}
}
