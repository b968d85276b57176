/*
 * Saves the plugin preference when its switch changes, then checks whether the plugin package is
 * installed. Turning it on without the package shows a warning, unchecks the switch and stores 0
 * again. Turning it on with the package installed on a platform newer than API 17 shows an
 * unsupported warning but keeps the setting on.
 */
package www.ijoysoft.browser.activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.CompoundButton;

import com.browser.safari.R;

import www.ijoysoft.browser.util.BrowserPrefs;
import www.ijoysoft.browser.util.DeviceInfo;

final class FlashCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	private BaseSettingsActivity activity;
	FlashCheckedChangeListener(BaseSettingsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		// The state is stored as 1 for on and 0 for off before any check, so a rejected switch-on
		// writes the preference twice.
		BrowserPrefs.setPluginState(isChecked ? 1 : 0);
		boolean installed = true;
		// installed stays true only if the package lookup succeeds and returns non-null.
		try {
			ApplicationInfo info = this.activity.getPackageManager()
					.getApplicationInfo("com.adobe.flashplayer", 0);
			if (info == null) {
				installed = false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		if ((!installed) && (isChecked)) {
			BrowserPrefs.showAlert(
					activity,
					this.activity.getResources().getString(
							R.string.set_warning),
					this.activity.getResources()
							.getString(R.string.set_adobe_not_installed));
			button.setChecked(false);
			BrowserPrefs.setPluginState(0);
		} else if ((DeviceInfo.sdkVersion > Build.VERSION_CODES.JELLY_BEAN_MR1) && (isChecked)) {
			BrowserPrefs.showAlert(
					activity,
					this.activity.getResources().getString(
							R.string.set_warning),
					this.activity.getResources()
							.getString(R.string.set_adobe_unsupported));
		}
	}
}
