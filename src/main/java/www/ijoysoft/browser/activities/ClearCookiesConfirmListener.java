/*
 * Runs when the user confirms the clear-cookies dialog: it wipes all cookies through the shared
 * CookieManager and then shows a toast.
 */
package www.ijoysoft.browser.activities;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.browser.safari.R;

final class ClearCookiesConfirmListener implements DialogInterface.OnClickListener {
	private ClearCookiesClickListener parent;
	ClearCookiesConfirmListener(ClearCookiesClickListener parent) {
		this.parent = parent;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CookieManager cookieManager = CookieManager.getInstance();
		// A CookieSyncManager instance is created first, because older Android versions require
		// one before CookieManager calls.
		CookieSyncManager.createInstance(parent.activity.context);
		cookieManager.removeAllCookie();
		Toast.makeText(parent.activity.context,
				R.string.clear_cookies, Toast.LENGTH_SHORT).show();
	}
}
