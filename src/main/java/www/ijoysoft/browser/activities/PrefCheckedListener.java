/*
 * Saves a settings checkbox's new state straight into the shared preferences under a fixed key;
 * each subclass only picks the key, which must match the key its BrowserPrefs getter reads, such
 * as "cookies" for isCookiesEnabled.
 */
package www.ijoysoft.browser.activities;

import android.widget.CompoundButton;

import www.ijoysoft.browser.util.BrowserPrefs;

/** Stores a settings checkbox's value under its key; MainActivity applies it when it resumes. */
class PrefCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private final String key;

	PrefCheckedListener(String key) {
		this.key = key;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Each change is written at once with nothing else done here; the value only matters when
		// BrowserPrefs is read later.
		BrowserPrefs.put(key, isChecked);
	}
}

final class JavaCheckedListener extends PrefCheckedListener {
	JavaCheckedListener(BaseSettingsActivity activity) {
		super("java");
	}
}

final class WindowCheckedListener extends PrefCheckedListener {
	WindowCheckedListener(BaseSettingsActivity activity) {
		super("block_popups");
	}
}

final class SavePasswordCheckedListener extends PrefCheckedListener {
	SavePasswordCheckedListener(BaseSettingsActivity activity) {
		super("save_passwords");
	}
}

final class CookiesCheckedListener extends PrefCheckedListener {
	CookiesCheckedListener(BaseSettingsActivity activity) {
		super("cookies");
	}
}

final class ClearCacheCheckedListener extends PrefCheckedListener {
	ClearCacheCheckedListener(BaseSettingsActivity activity) {
		// Unlike the other keys here, "auto_clear" reads as false when never stored, because
		// isAutoClear defaults to false while the others default to true.
		super("auto_clear");
	}
}
