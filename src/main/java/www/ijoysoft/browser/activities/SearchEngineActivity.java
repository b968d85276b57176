/*
 * Settings screen for picking a search engine from eight checkboxes, one of which is checked from
 * BrowserPrefs.getSearchEngine. Each box has its own check listener, which gets this activity and
 * can reach the package-private box fields and clearChecks.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.browser.safari.R;
import www.ijoysoft.browser.util.BrowserPrefs;
import www.ijoysoft.browser.util.StatusBarHelper;

public class SearchEngineActivity extends Activity {

	private RelativeLayout titleLayout;

	private ImageView backButton;

	/**
	 * Package-private so the per-box check listeners can read and change it.
	 */
	CheckBox googleBox;
	
	CheckBox bingBox;
	
	CheckBox yahooBox;
	
	CheckBox startpageBox;
	
	CheckBox duckduckgoBox;
	
	CheckBox baiduBox;

	CheckBox yandexBox;

	CheckBox duckduckgoLiteBox;
	
	/**
	 * Unchecks all eight boxes, leaving none selected until a caller checks one.
	 */
	public final void clearChecks() {
		
		googleBox.setChecked(false);
		
		bingBox.setChecked(false);
		
		yahooBox.setChecked(false);
		
		startpageBox.setChecked(false);
		
		duckduckgoBox.setChecked(false);
		
		baiduBox.setChecked(false);

		yandexBox.setChecked(false);

		duckduckgoLiteBox.setChecked(false);

	}
	
	@Override
	protected void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);
		
		// The layout is picked by night mode before any findViewById call, and both layouts must
		// hold the same view ids.
		if (BrowserPrefs.isNightMode() == true) {
			setContentView(R.layout.search_engine_setting_night);
		} else {
			setContentView(R.layout.search_engine_setting);
		}

		// The status bar setup only runs on KitKat and later, as on the other settings screens.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			StatusBarHelper statusBarHelper = new StatusBarHelper(this);
			statusBarHelper.setTranslucent(true);
			statusBarHelper.setLightMode(BrowserPrefs.isStatusBarLight(this));
		}

		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		BrowserPrefs.applyTitleColor(titleLayout);

		backButton = (ImageView)findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(this));
		
		googleBox = (CheckBox)findViewById(R.id.google_cb);
		
		bingBox = (CheckBox)findViewById(R.id.bing_cb);
		
		yahooBox = (CheckBox)findViewById(R.id.yahoo_cb);
		
		startpageBox = (CheckBox)findViewById(R.id.startpage_cb);
		
		duckduckgoBox = (CheckBox)findViewById(R.id.duckduckgo_cb);
		
		baiduBox = (CheckBox)findViewById(R.id.baidu_cb);

		yandexBox = (CheckBox)findViewById(R.id.yandex_cb);

		duckduckgoLiteBox = (CheckBox)findViewById(R.id.duckduckgolite_cb);
		
		// The check style is applied before the stored choice is checked, so the first drawn state
		// already uses it.
		BrowserPrefs.applyCheckBoxStyle(this, googleBox);
		
		BrowserPrefs.applyCheckBoxStyle(this, bingBox);
		
		BrowserPrefs.applyCheckBoxStyle(this, yahooBox);
		
		BrowserPrefs.applyCheckBoxStyle(this, startpageBox);
		
		BrowserPrefs.applyCheckBoxStyle(this, duckduckgoBox);
		
		BrowserPrefs.applyCheckBoxStyle(this, baiduBox);

		BrowserPrefs.applyCheckBoxStyle(this, yandexBox);

		BrowserPrefs.applyCheckBoxStyle(this, duckduckgoLiteBox);
		
		// The stored value is a position in the order the boxes are declared: 0 checks the first
		// box and 7 the last. A value outside 0 to 7 matches no case and leaves every box
		// unchecked.
		switch (BrowserPrefs.getSearchEngine()) {
			case 0 :
				googleBox.setChecked(true);
				break;
			case 1 :
				bingBox.setChecked(true);
				break;
			case 2 :
				yahooBox.setChecked(true);
				break;
			case 3 :
				startpageBox.setChecked(true);
				break;
			case 4 :
				duckduckgoBox.setChecked(true);
				break;
			case 5 :
				baiduBox.setChecked(true);
				break;
			case 6 :
				yandexBox.setChecked(true);
				break;
			case 7 :
				duckduckgoLiteBox.setChecked(true);
				break;
		}
		
		// Listeners are attached only after the first check is set, so setting it does not run a
		// listener.
		googleBox.setOnClickListener(new GoogleCheckListener(this));
		
		bingBox.setOnClickListener(new BingCheckListener(this));
		
		yahooBox.setOnClickListener(new YahooCheckListener(this));
		
		startpageBox.setOnClickListener(new StartpageCheckListener(this));
		
		duckduckgoBox.setOnClickListener(new DuckDuckGoCheckListener(this));
		
		baiduBox.setOnClickListener(new BaiduCheckListener(this));

		yandexBox.setOnClickListener(new YandexCheckListener(this));

		duckduckgoLiteBox.setOnClickListener(new DuckDuckGoLiteCheckListener(this));
		
	}

}
