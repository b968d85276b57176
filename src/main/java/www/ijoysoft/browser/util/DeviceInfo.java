/*
 * Reads the platform SDK level once, when the class loads, and keeps it in a constant.
 */
package www.ijoysoft.browser.util;

import android.os.Build;

/** Facts about the device. */
public final class DeviceInfo {
	public static final int sdkVersion = Build.VERSION.SDK_INT;
}
