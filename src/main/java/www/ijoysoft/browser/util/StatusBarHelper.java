/*
 * Wraps one activity's window to set the status bar's colour, translucency and icon brightness.
 * Colour changes take effect only after setTintEnabled(true), because setTintColor checks that
 * flag and otherwise does nothing.
 */
package www.ijoysoft.browser.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Colours and styles the status bar of an activity's window. */
public final class StatusBarHelper {
	private final Window window;
	private boolean tintEnabled;

	public StatusBarHelper(Activity activity) {
		window = activity.getWindow();
	}

	public void setTintEnabled(boolean enabled) {
		tintEnabled = enabled;
	}

	public void setTintColor(int color) {
		if (tintEnabled) {
			window.setStatusBarColor(color);
		}
	}

	public void setTranslucent(boolean translucent) {
		if (translucent) {
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		} else {
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	public void setLightMode(boolean light) {
		View decor = window.getDecorView();
		int flags = decor.getSystemUiVisibility();
		// Only the light-status-bar bit is set or cleared; the other system UI flags already on
		// the decor view are kept.
		decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
				: flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}
}
