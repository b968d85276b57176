/*
 * Initialises BrowserPrefs with the application before any screen reads preferences, and starts
 * HistoryActivity with an empty day list.
 */
package www.ijoysoft.browser;

import android.app.Application;

import java.util.ArrayList;

import www.ijoysoft.browser.activities.HistoryActivity;
import www.ijoysoft.browser.util.BrowserPrefs;

public class BrowserApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		BrowserPrefs.init(this);
		// No day of history is chosen yet.
		HistoryActivity.setHistoryList(new ArrayList());
	}
}
