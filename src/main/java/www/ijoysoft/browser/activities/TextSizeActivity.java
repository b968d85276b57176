/*
 * Settings screen for text size with five checkboxes, one of which is checked from
 * BrowserPrefs.getTextSize. Each box gets its own check listener with this activity, which can use
 * the package-private box fields and clearChecks.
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

public class TextSizeActivity extends Activity {

	private RelativeLayout titleLayout;

	private ImageView backButton;

	CheckBox largestBox;
	
	CheckBox largeBox;
	
	CheckBox normalBox;
	
	CheckBox smallBox;
	
	CheckBox smallestBox;
	
	/**
	 * Unchecks all five boxes, leaving none selected until a caller checks one.
	 */
	public final void clearChecks() {
		
		largestBox.setChecked(false);
		
		largeBox.setChecked(false);
		
		normalBox.setChecked(false);
		
		smallBox.setChecked(false);
		
		smallestBox.setChecked(false);
		
	}
	
	@Override
	protected void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);

		// The night or day layout is chosen first; both must provide the same ids for the lookups
		// below.
		if (BrowserPrefs.isNightMode() == true) {
			setContentView(R.layout.textsize_setting_night);
		} else {
			setContentView(R.layout.textsize_setting);
		}

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			StatusBarHelper statusBarHelper = new StatusBarHelper(this);
			statusBarHelper.setTranslucent(true);
			statusBarHelper.setLightMode(BrowserPrefs.isStatusBarLight(this));
		}

		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		BrowserPrefs.applyTitleColor(titleLayout);

		backButton = (ImageView)findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(this));
		
		largestBox = (CheckBox)findViewById(R.id.largest_cb);
		
		largeBox = (CheckBox)findViewById(R.id.large_cb);
		
		normalBox = (CheckBox)findViewById(R.id.normal_cb);

		smallBox = (CheckBox)findViewById(R.id.small_cb);
		
		smallestBox = (CheckBox)findViewById(R.id.smallest_cb);
		
		// The stored size goes from 0, which checks the largest box, to 4, which checks the
		// smallest. Any other value leaves all five unchecked.
		switch (BrowserPrefs.getTextSize()) {
			case 0 :
				largestBox.setChecked(true);
				break;
			case 1 :
				largeBox.setChecked(true);
				break;
			case 2 :
				normalBox.setChecked(true);
				break;
			case 3 :
				smallBox.setChecked(true);
				break;
			case 4 :
				smallestBox.setChecked(true);
				break;
		}
		
		// Here the style is applied after the stored choice is checked, which is the reverse of
		// the search engine screen.
		BrowserPrefs.applyCheckBoxStyle(this, largestBox);
		
		BrowserPrefs.applyCheckBoxStyle(this, largeBox);
		
		BrowserPrefs.applyCheckBoxStyle(this, normalBox);
		
		BrowserPrefs.applyCheckBoxStyle(this, smallBox);
		
		BrowserPrefs.applyCheckBoxStyle(this, smallestBox);
		
		// Listeners are attached last, so the first check above runs no listener.
		largestBox.setOnClickListener(new LargestCheckListener(this));
		
		largeBox.setOnClickListener(new LargeCheckListener(this));
		
		normalBox.setOnClickListener(new NormalCheckListener(this));
		
		smallBox.setOnClickListener(new SmallCheckListener(this));
		
		smallestBox.setOnClickListener(new SmallestCheckListener(this));
		
	}

}
