/*
 * A themed confirmation dialog with a title, an optional message, a cancel action that dismisses
 * it, and a close action that runs the caller's listener. The constructors only store values;
 * views are looked up and filled in onCreate.
 */
package www.ijoysoft.browser.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.browser.safari.R;

import www.ijoysoft.browser.util.BrowserPrefs;

public final class ConfirmDeleteDialog extends Dialog implements
		View.OnClickListener {

	private View.OnClickListener closeListener;
	
	private TextView cancelView;
	private TextView closeView;
	private TextView titleView;
	private TextView contentView;
	private String title, message = null;

	public ConfirmDeleteDialog(Context context, String title, 	
			View.OnClickListener closeListener) {
		super(context, R.style.bottom_menu_dialog);
		this.title = title;
		this.closeListener = closeListener;
	}

	/**
	 * The message comes before the title here, whereas in the three-argument constructor the
	 * single string is the title.
	 */
	public ConfirmDeleteDialog(Context context, String message, String title,
			View.OnClickListener closeListener) {
		super(context, R.style.bottom_menu_dialog);
		this.title = title;
		this.closeListener = closeListener;
		this.message = message;
	}

	/**
	 * Only the cancel view routes clicks here, and any other id does nothing. The close view uses
	 * the caller's listener, which must dismiss the dialog itself, as ClearAllListener does.
	 */
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.bottom_cancel:
			this.dismiss();
			return;
		default:
			return;
		}
	}

	protected final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (BrowserPrefs.isNightMode()) {
			this.setContentView(R.layout.delete_dialog_night);
		} else {
			this.setContentView(R.layout.delete_dialog);
		}
		BrowserPrefs.applyTitleColor((RelativeLayout) this.findViewById(R.id.content));
		this.cancelView = (TextView) this.findViewById(R.id.bottom_cancel);
		this.closeView = (TextView) this.findViewById(R.id.bottom_close);
		this.titleView = (TextView) this.findViewById(R.id.center_text);
		this.contentView = (TextView) this.findViewById(R.id.content_text);
		this.titleView.setText(this.title);
		
		// With no message, the content view keeps the text from the layout.
		if(this.message!=null){
			this.contentView.setText(this.message);
		}
		this.cancelView.setOnClickListener(this);
		this.closeView.setOnClickListener(closeListener);
	}
}
