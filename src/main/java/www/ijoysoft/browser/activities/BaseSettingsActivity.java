/*
 * Builds a browser settings screen. Each row and check box gets its starting state from
 * BrowserPrefs and passes user changes to its own listener object, which is given this activity.
 * onCreate picks the night or day layout and finds each view. For every check box it applies the
 * style and the stored checked state before it attaches the listener, so restoring a saved value
 * never fires a change callback. onResume rewrites the text size and search engine labels from
 * their stored integer codes, so a value changed on another screen shows when the user returns
 * here.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.browser.safari.R;

import www.ijoysoft.browser.util.BrowserPrefs;

public class BaseSettingsActivity extends Activity {

	private RelativeLayout  titleLayout,textSizeLayout,searchEngineLayout,cacheLayout,cookiesLayout;
	private ImageView backButton;
	private TextView textSizeText,searchEngineText;
	private CheckBox javaCheckBox,windowCheckBox,savePasswordCheckBox;
	private CheckBox flashCheckBox,clearCheckBox,cookiesCheckBox;
	Context context;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		// Night mode is read only here, so switching it while this screen is open has no effect
		// until the activity is created again.
		if (BrowserPrefs.isNightMode()) {
			setContentView(R.layout.base_setting_night);
		} else {
			setContentView(R.layout.base_setting);
		}
		titleLayout= (RelativeLayout) findViewById(R.id.title_layout);
		// The title tint can only be applied after setContentView, because the layout must exist
		// for findViewById to return the title bar.
		BrowserPrefs.applyTitleColor(titleLayout);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(this));
		
		//文字缩放栏
		textSizeLayout= (RelativeLayout) findViewById(R.id.text_size_layout);
		textSizeText= (TextView) findViewById(R.id.text_size);
		// Only the click handler is attached here; the row's label text is filled in by onResume,
		// which runs after onCreate on every start.
		textSizeLayout.setOnClickListener(new TextSizeClickListener(this));
		
		//搜索引擎栏
		searchEngineLayout = (RelativeLayout) findViewById(R.id.search_engine_layout);
		searchEngineText = (TextView) findViewById(R.id.search_engine);
		searchEngineLayout.setOnClickListener(new SearchEngineClickListener(this));
		
		javaCheckBox = (CheckBox) findViewById(R.id.java_cb);
		BrowserPrefs.applyCheckBoxStyle(this, javaCheckBox);
		javaCheckBox.setChecked(BrowserPrefs.isJavaEnabled());
		// setChecked runs before the listener is attached so that loading the saved value does not
		// count as a user change.
		javaCheckBox.setOnCheckedChangeListener(new JavaCheckedListener(this));
		//拦截弹窗
		
		windowCheckBox = (CheckBox) findViewById(R.id.window_cb);
		BrowserPrefs.applyCheckBoxStyle(this, windowCheckBox);
		windowCheckBox.setChecked(BrowserPrefs.isBlockPopups());
		windowCheckBox.setOnCheckedChangeListener(new WindowCheckedListener(this));
		
		//允许flash
		flashCheckBox=(CheckBox) findViewById(R.id.enable_flash_cb);
		BrowserPrefs.applyCheckBoxStyle(this, flashCheckBox);
		// Flash mode is stored as an integer: any value above zero shows the box as checked, and
		// zero or below shows it unchecked.
		flashCheckBox.setChecked(BrowserPrefs.getFlashMode()>0);
		flashCheckBox.setOnCheckedChangeListener(new FlashCheckedChangeListener(this));
		
		// save_password_cb
		savePasswordCheckBox=(CheckBox) findViewById(R.id.save_password_cb);
		BrowserPrefs.applyCheckBoxStyle(this, savePasswordCheckBox);
		savePasswordCheckBox.setChecked(BrowserPrefs.isSavePasswords());
		savePasswordCheckBox.setOnCheckedChangeListener(new SavePasswordCheckedListener(this));
		
		// clear
		clearCheckBox=(CheckBox) findViewById(R.id.clear_cb);
		BrowserPrefs.applyCheckBoxStyle(this, clearCheckBox);
		clearCheckBox.setChecked(BrowserPrefs.isAutoClear());
		clearCheckBox.setOnCheckedChangeListener(new ClearCacheCheckedListener(this));
		
		// cache
		cacheLayout=(RelativeLayout) findViewById(R.id.cache);
		// The cache and cookies rows are plain click targets with no checked state; their
		// listeners do all the work.
		cacheLayout.setOnClickListener(new ClearCacheClickListener(this));
		
		// cookies
		cookiesLayout=(RelativeLayout) findViewById(R.id.cookies);
		cookiesLayout.setOnClickListener(new ClearCookiesClickListener(this));
		
		// enable cookies
		cookiesCheckBox=(CheckBox) findViewById(R.id.enable_cookies_cb);
		BrowserPrefs.applyCheckBoxStyle(this, cookiesCheckBox);
		cookiesCheckBox.setChecked(BrowserPrefs.isCookiesEnabled());
		cookiesCheckBox.setOnCheckedChangeListener(new CookiesCheckedListener(this));
	}
	
	protected void onResume() {
		super.onResume();
	
		
		// The label fields are assigned only in onCreate; the null checks skip relabelling when
		// the layout lacks that view.
		if (textSizeText != null) {
			// Codes run from largest (0) to smallest (4); a stored 2, for example, shows
			// set_normal. Any other code leaves the label's current text unchanged.
			switch (BrowserPrefs.getTextSize()) {
			case 0:
				this.textSizeText.setText(R.string.set_largest);
				break;
			case 1:
				this.textSizeText.setText(R.string.set_large);
				break;
			case 2:
				this.textSizeText.setText(R.string.set_normal);
				break;
			case 3:
				this.textSizeText.setText(R.string.set_small);
				break;
			case 4:
				this.textSizeText.setText(R.string.set_smallest);
				break;
			default:
				break;

			}
		}
		if (searchEngineText != null) {
			// Codes 0 to 7 map to engine display names; for example, 4 shows "DuckDuckGo" and 7
			// shows "DuckDuckGo Lite". An unlisted code matches no case and keeps the existing
			// text.
			switch (BrowserPrefs.getSearchEngine()) {
			case 0:
				this.searchEngineText.setText("Google");
				break;
			case 1:
				this.searchEngineText.setText("Bing");
				break;
			case 2:
				this.searchEngineText.setText("Yahoo");
				break;
			case 3:
				this.searchEngineText.setText("StartPage");
				break;
			case 4:
				this.searchEngineText.setText("DuckDuckGo");
				break;
			case 5:
				this.searchEngineText.setText("Baidu");
				break;
			case 6:
				this.searchEngineText.setText("Yandex");
				break;
			case 7:
				this.searchEngineText.setText("DuckDuckGo Lite");
				break;

			}
		}
		
	}
	
}
