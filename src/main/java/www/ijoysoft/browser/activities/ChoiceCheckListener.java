/*
 * Base listener for a group of checkboxes of which only one may be checked. Each subclass fixes a
 * preference key and an index and borrows the owning screen's clearChecks. A tap unchecks the
 * whole group, rechecks the tapped box and stores its index. The stored index, not the label, is
 * what MainActivity later uses to pick from SEARCH_URLS and TEXT_ZOOMS.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;

import www.ijoysoft.browser.util.BrowserPrefs;

/** One box of a single choice: stores its index and leaves only itself checked. */
class ChoiceCheckListener implements View.OnClickListener {
	private final Runnable clearChecks;
	private final String key;
	private final int index;

	ChoiceCheckListener(Runnable clearChecks, String key, int index) {
		this.clearChecks = clearChecks;
		this.key = key;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		// Clearing comes first and the tapped box is checked after it, so tapping an already
		// checked box leaves it checked.
		clearChecks.run();
		((CheckBox) v).setChecked(true);
		// Stores the index under this group's key.
		BrowserPrefs.put(key, index);
	}
}

final class LargestCheckListener extends ChoiceCheckListener {
	/**
	 * Text size indices run from 0 for largest to 4 for smallest. This matches
	 * MainActivity.TEXT_ZOOMS, from 150% down to 70%.
	 */
	LargestCheckListener(TextSizeActivity a) { super(a::clearChecks, "text_size", 0); }
}

final class LargeCheckListener extends ChoiceCheckListener {
	LargeCheckListener(TextSizeActivity a) { super(a::clearChecks, "text_size", 1); }
}

final class NormalCheckListener extends ChoiceCheckListener {
	NormalCheckListener(TextSizeActivity a) { super(a::clearChecks, "text_size", 2); }
}

final class SmallCheckListener extends ChoiceCheckListener {
	SmallCheckListener(TextSizeActivity a) { super(a::clearChecks, "text_size", 3); }
}

final class SmallestCheckListener extends ChoiceCheckListener {
	SmallestCheckListener(TextSizeActivity a) { super(a::clearChecks, "text_size", 4); }
}

/**
 * Search engine indices 0 to 7 follow the order of MainActivity.SEARCH_URLS. A new engine needs a
 * new index here and a URL at the same place there.
 */
final class GoogleCheckListener extends ChoiceCheckListener {
	GoogleCheckListener(SearchEngineActivity a) { super(a::clearChecks, "search_engine", 0); }
}

final class BingCheckListener extends ChoiceCheckListener {
	BingCheckListener(SearchEngineActivity a) { super(a::clearChecks, "search_engine", 1); }
}

final class YahooCheckListener extends ChoiceCheckListener {
	YahooCheckListener(SearchEngineActivity a) { super(a::clearChecks, "search_engine", 2); }
}

final class StartpageCheckListener extends ChoiceCheckListener {
	StartpageCheckListener(SearchEngineActivity a) { super(a::clearChecks, "search_engine", 3); }
}

final class DuckDuckGoCheckListener extends ChoiceCheckListener {
	DuckDuckGoCheckListener(SearchEngineActivity a) { super(a::clearChecks, "search_engine", 4); }
}

final class BaiduCheckListener extends ChoiceCheckListener {
	BaiduCheckListener(SearchEngineActivity a) { super(a::clearChecks, "search_engine", 5); }
}

final class YandexCheckListener extends ChoiceCheckListener {
	YandexCheckListener(SearchEngineActivity a) { super(a::clearChecks, "search_engine", 6); }
}

final class DuckDuckGoLiteCheckListener extends ChoiceCheckListener {
	DuckDuckGoLiteCheckListener(SearchEngineActivity a) { super(a::clearChecks, "search_engine", 7); }
}
