/*
 * A WebView that fetches its WebSettings once, while it is constructed, and keeps them in a public
 * field for callers to configure.
 */
package www.ijoysoft.browser.ijoysoftwebview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** The browser's web view. */
public class IjoysoftWebView extends WebView {

	public final WebSettings settings;

	public IjoysoftWebView(Context context) {
		super(context);
		settings = getSettings();
	}
}
