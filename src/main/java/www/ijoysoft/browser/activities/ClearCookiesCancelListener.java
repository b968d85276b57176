/*
 * Negative button of the clear-cookies question: it only dismisses the dialog.
 */
package www.ijoysoft.browser.activities;

import android.content.DialogInterface;

/** Closes the clear-cookies question and clears nothing. */
final class ClearCookiesCancelListener implements DialogInterface.OnClickListener {
	ClearCookiesCancelListener(ClearCookiesClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
