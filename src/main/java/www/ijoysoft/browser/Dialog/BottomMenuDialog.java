/*
 * Collects a title and an address for a new home-grid site. Save (bottom_close) acts only when
 * both trimmed fields are non-empty. It then turns the address into a loadable URL with parseUrl
 * and adds the shortcut to the MainActivity held in MainActivity.context.
 */
package www.ijoysoft.browser.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.browser.safari.R;

import www.ijoysoft.browser.activities.MainActivity;

/** Bottom dialog in which the user adds a site to the home grid. */
public final class BottomMenuDialog extends Dialog {

	public BottomMenuDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.bottom_menu_dialog);
		EditText name = (EditText) findViewById(R.id.site_name);
		EditText address = (EditText) findViewById(R.id.site_url);
		findViewById(R.id.bottom_cancel).setOnClickListener(v -> dismiss());
		findViewById(R.id.bottom_close).setOnClickListener(v -> {
			String title = name.getText().toString().trim();
			String url = address.getText().toString().trim();
			// If either field is empty, nothing is added and the dialog stays open.
			if (title.length() > 0 && url.length() > 0) {
				url = MainActivity.parseUrl(url);
				((MainActivity) MainActivity.context).addHomeShortcut(title, url, MainActivity.getIconPath(url));
				dismiss();
			}
		});
	}
}
