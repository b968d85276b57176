/*
 * Lets the user pick a theme color or background from a grid, and adds images the user picks as
 * new grid entries. initViews chooses one of four layouts by night mode and
 * MainActivity.isSmallScreen. It then builds a name list that starts with six fixed colors and
 * hands it to a ColorAdapter along with the current selection index. onActivityResult treats
 * request codes 1 and 2 the same way. It resolves the returned Uri to a file path and appends that
 * path to the stored custom backgrounds. It then adds one entry to the name list and refreshes the
 * adapter.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.analytics.agent.PageTracker;
import com.browser.safari.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.adapter.ColorAdapter;
import www.ijoysoft.browser.util.BrowserPrefs;
import www.ijoysoft.browser.util.StatusBarHelper;

public class ChangColorActivity extends Activity {

	RelativeLayout titleLayout;
	private GridView colorGrid;
	private ImageView editButton;
	private ImageView backButton;
	private List colorNames;
	ColorAdapter colorAdapter;

	/**
	 * A null scheme or a "file" scheme returns the Uri's path directly. For "content" it queries
	 * the _data column and reads the first row. It returns null when the uri is null, the scheme
	 * is anything else, the query returns no cursor, there is no row, or the column is absent.
	 */
	private String getPathFromUri(Uri uri) {
		String path = null;
		if (uri != null) {
			String scheme = uri.getScheme();
			if (scheme == null) {
				path = uri.getPath();
			} else if ("file".equals(scheme)) {
				path = uri.getPath();
			} else if ("content".equals(scheme)) {
				Cursor cursor = this.getContentResolver().query(uri,
						new String[] { "_data" }, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex("_data");
						if (columnIndex >= 0) {
							path = cursor.getString(columnIndex);
						}
					}

					// The cursor is closed whether or not a row was found.
					cursor.close();
				}
			}
		}

		return path;
	}

	public final void initViews() {
		if (BrowserPrefs.isNightMode()) {
			if(MainActivity.isSmallScreen){
				this.setContentView(R.layout.change_color_activity_night);
			}else{
				this.setContentView(R.layout.change_color_activity_night_large);
			}
		} else {
			if(MainActivity.isSmallScreen){
				this.setContentView(R.layout.change_color_activity);
			}else{
				this.setContentView(R.layout.change_color_activity_large);
			}
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			StatusBarHelper helper = new StatusBarHelper(this);
			helper.setTintEnabled(true);
			helper.setTintColor(BrowserPrefs.getStatusBarColor(this));
		}
		this.titleLayout =  (RelativeLayout) this
   			   .findViewById(R.id.title_layout);
		this.colorGrid = (GridView) this.findViewById(R.id.gridview);
		this.editButton = (ImageView) this.findViewById(R.id.title_edit);
		this.editButton.setOnClickListener(new EditClickListener(this));
		this.colorGrid.setOnItemClickListener(new ColorItemClickListener(this));
		this.backButton = (ImageView) this.findViewById(R.id.title_back);
		this.backButton.setOnClickListener(new BackClickListener(this));
		this.colorNames = new ArrayList();
		this.colorNames.add("Blue");
		this.colorNames.add("Black");
		this.colorNames.add("Green");
		this.colorNames.add("Pink");
		this.colorNames.add("Orange");
		this.colorNames.add("Cyan");
		int colorIndex;
		// In night mode the adapter is passed -1 in place of the stored theme color index.
		if (BrowserPrefs.isNightMode()) {
			colorIndex = -1;
		} else {
			colorIndex = BrowserPrefs.getThemeColor();
		}
		BrowserPrefs.applyTitleColor(this.titleLayout);
		// colorNames is passed to the adapter here; onActivityResult later appends to it and calls
		// notifyDataSetChanged after each append.
		this.colorAdapter = new ColorAdapter(this, this.colorNames, colorIndex, true);
		this.colorGrid.setAdapter(this.colorAdapter);
	}

	public void finish() {
		super.finish();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String path;
		ArrayList list;
		// Both request codes take the same path, and only the log tag differs. A result with null
		// data, or with a Uri that gives no path, changes nothing.
		switch (requestCode) {
		case 1:
			if (data != null) {
				list = new ArrayList();
				Uri uri = data.getData();
				path = this.getPathFromUri(uri);
				if (path == null) {
					break;
				}
				// The saved list is loaded, extended and written back, so older paths stay first
				// and the new path goes last.
				BrowserPrefs.loadCustomBackgrounds(list);
				list.add(path);
				BrowserPrefs.saveCustomBackgrounds(list);
				// The label's numeric suffix is colorNames.size() - 5: with the six fixed colors
				// and nothing added yet it is 1, so the first added entry gets 1 and the next gets
				// 2.
				this.colorNames.add("\u95bc\u5949\u4e9c\u9423\u70ac\u7a0a\u951f\ufffd" + (this.colorNames.size() - 5));
				this.colorAdapter.notifyDataSetChanged();
				Log.i("changle-uri", uri + "");
			}
			break;
		case 2:
			if (data != null) {
				list = new ArrayList();
				Uri uri = data.getData();
				path = this.getPathFromUri(uri);
				if (path == null) {
					break;
				}
				BrowserPrefs.loadCustomBackgrounds(list);
				list.add(path);
				BrowserPrefs.saveCustomBackgrounds(list);
				this.colorNames.add("\u95bc\u5949\u4e9c\u9423\u70ac\u7a0a\u951f\ufffd" + (this.colorNames.size() - 5));
				this.colorAdapter.notifyDataSetChanged();
				Log.i("changle-uri2", uri + "");
			}
			break;
		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		// The window feature is requested before super.onCreate, and initViews, which sets the
		// content, runs last.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.initViews();
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);                                                   
    }
   
    @Override
    protected void onResume() {
		super.onResume();
        PageTracker.onResume(this);                                             
    }
}
