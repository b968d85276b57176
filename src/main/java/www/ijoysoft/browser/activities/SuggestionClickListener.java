/*
 * Runs when a URL suggestion row is tapped. It copies the row's URL into the shared address field,
 * records it in the activity's recent URL list, loads it, resets the field padding and hides the
 * soft keyboard.
 */
package www.ijoysoft.browser.activities;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.browser.safari.R;

final class SuggestionClickListener implements AdapterView.OnItemClickListener {

	private MainActivity activity;

	SuggestionClickListener(MainActivity mainActivity) {

		activity = mainActivity;

	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {

		try {

			// The URL is read from the row's own R.id.url view, which matches the id the
			// suggestion adapter binds the "url" key to.
			TextView urlView = (TextView) view.findViewById(R.id.url);

			String url = urlView.getText().toString();

			MainActivity.urlInput.setText(url);

			// The newest entry goes to the front; the value comes from the address field right
			// after it was set to url.
			activity.recentUrls.add(0, MainActivity.urlInput.getText().toString());

			// The list is capped at five entries by dropping the one at index 5. For example, a
			// sixth add makes the size 6, and the oldest entry is removed.
			if (activity.recentUrls.size() > 5) {

				activity.recentUrls.remove(5);
			}

			MainActivity.loadUrl(url);

			MainActivity.urlInput.setPadding(MainActivity.urlPadding, 0, MainActivity.urlPadding, 0);

			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);

			imm.hideSoftInputFromWindow(
					MainActivity.urlInput.getWindowToken(), 0);

		} catch (NullPointerException e) {

			Log.e("Browser Error: ", "NullPointerException on item click");

		}

	}

}
