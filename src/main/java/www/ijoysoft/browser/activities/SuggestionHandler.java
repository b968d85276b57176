/*
 * Puts title and URL suggestions into the address field's autocomplete once a message with what ==
 * 1 arrives. The item list is kept by reference, so the adapter is built from whatever the list
 * holds when the message is handled.
 */
package www.ijoysoft.browser.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import java.util.List;

import com.browser.safari.R;
import www.ijoysoft.browser.util.BrowserPrefs;

final class SuggestionHandler extends Handler {

	private final List items;

	SuggestionHandler(MainActivity mainActivity, List l) {

		items = l;

	}

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {

		// Only message 1 is handled; any other what value is ignored.
		case 1:

			// In traceless mode no adapter is set, which keeps suggestions off while that mode is
			// on.
			if (BrowserPrefs.isTraceless() == false) {
				if (BrowserPrefs.isNightMode() == true) {
					// Each map in items must have the keys "title" and "url"; they fill R.id.title
					// and R.id.url in each row.
					SimpleAdapter autoCompleteAdapter = new SimpleAdapter(MainActivity.appContext, items,
							R.layout.two_line_autocomplete_night, new String[] { "title", "url" },
							new int[] { R.id.title, R.id.url });

					MainActivity.urlInput.setAdapter(autoCompleteAdapter);
				} else {
					SimpleAdapter autoCompleteAdapter = new SimpleAdapter(MainActivity.appContext, items, R.layout.two_line_autocomplete,
							new String[] { "title", "url" }, new int[] { R.id.title, R.id.url });

					MainActivity.urlInput.setAdapter(autoCompleteAdapter);
				}
			}

			break;

		}

	}

}
