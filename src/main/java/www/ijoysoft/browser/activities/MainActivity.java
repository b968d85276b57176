/*
 * Runs the browser's main screen around one WebView and many static fields that other screens and
 * listeners read and write. onCreate builds the views, wires the page callbacks and the menu, and
 * reads history. The WebViewClient then drives pageLoaded, which records the tab, the bookmark
 * state and the history. onResume applies the stored settings to every WebView each time the
 * screen returns, so settings screens only need to store values. Static helpers turn typed text
 * into an address, group history by day for HistoryActivity and refresh the cached bookmark URLs
 * after edits.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.browser.safari.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import lib.widget.tabs.TabPager;
import www.ijoysoft.browser.Dialog.BottomMenuDialog;
import www.ijoysoft.browser.adapter.RecordAdapter;
import www.ijoysoft.browser.ijoysoftwebview.IjoysoftWebView;
import www.ijoysoft.browser.util.BrowserPrefs;
import www.ijoysoft.browser.util.StatusBarHelper;

/**
 * The browser's main screen: the address bar, the page or the home grid of sites, the bottom bar,
 * the menu and the history and bookmarks panel.
 */
public class MainActivity extends Activity {

	/**
	 * Prefix of asset URIs. Nav icons that start with it are read from the app's assets by
	 * loadIcon.
	 */
	private static final String ASSETS = "file:///android_asset/";
	/**
	 * Query prefixes indexed by BrowserPrefs.getSearchEngine(). Their order matches the indices
	 * the engine check listeners store, from 0 Google to 7 DuckDuckGo Lite. The encoded search
	 * text is appended directly.
	 */
	private static final String[] SEARCH_URLS = { "https://www.google.com/search?q=",
			"https://www.bing.com/search?q=", "https://search.yahoo.com/search?p=",
			"https://www.startpage.com/do/search?query=", "https://duckduckgo.com/?q=",
			"https://www.baidu.com/s?wd=", "https://yandex.com/search/?text=",
			"https://lite.duckduckgo.com/lite/?q=" };
	/** Text zoom in percent, by text size index: largest to smallest. */
	private static final int[] TEXT_ZOOMS = { 150, 125, 100, 85, 70 };

	/**
	 * Set by onCreate. BottomMenuDialog casts context back to MainActivity, and the static
	 * getIconPath uses appContext to reach the files directory.
	 */
	public static Context context, appContext;
	public static IjoysoftWebView currentWebView;
	/**
	 * Every WebView that onResume and the clearing code loop over; onCreate rebuilds it around the
	 * single current view.
	 */
	public static IjoysoftWebView[] webViews = new IjoysoftWebView[1];
	/** Column 0 URL, column 1 title. */
	public static String[][] tabs = new String[1][2];
	/**
	 * Row of tabs that pageLoaded and updateBookmarkState read and write.
	 */
	public static int currentTabIndex;
	public static AutoCompleteTextView urlInput;
	/**
	 * urlPadding keeps the address bar's original left padding, and screenHeight is the display
	 * height in pixels.
	 */
	public static int urlPadding, navClickCount, screenHeight;
	public static String homeTitle;
	/**
	 * navTitles, navUrls and navIcons are parallel lists holding one site per position, in grid
	 * order.
	 */
	public static List navTitles, navUrls, navIcons, shortcutTitles;
	public static CookieManager cookieManager;
	/**
	 * isSmallScreen is true below a smallest width of 600dp. editMode is true while the records
	 * panel is selecting rows.
	 */
	public static boolean isSmallScreen = true, bottomBarShown = true, isBookmarked, editMode;
	public static RelativeLayout mainLayout, topBar;
	public static View bottomBar, toolbar, fullScreenBar, webContainer, editBar;
	public static ImageView bookmarkButton, historyTabIcon, bookmarkTabIcon;
	public static View historyTabButton, bookmarkTabButton;
	public static TabPager tabPager;
	/**
	 * URLs of the bookmarks in stored order, rebuilt on every getBookmarks call.
	 */
	public static String[] bookmarkUrls = new String[0];
	/**
	 * Cache of stored history, replaced by readHistory and read by suggestions and the records
	 * panel.
	 */
	public static String[][] historyRecords = new String[0][];

	PopupWindow menuPopup;
	BottomMenuDialog bottomMenuDialog;
	ConfirmDeleteDialog confirmDialog;
	Dialog recordsPanel;
	/**
	 * Up to five typed entries, newest first.
	 */
	List recentUrls = new ArrayList();
	/**
	 * Filled by findSuggestions and shared with suggestionHandler, which receives this same list
	 * in its constructor.
	 */
	private final List suggestions = new ArrayList();
	private SuggestionHandler suggestionHandler;
	private GridView navGrid;
	private BaseAdapter navAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before the content view is set, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// These statics are replaced on every create, including the recreate after a night-mode
		// switch.
		context = this;
		appContext = getApplicationContext();
		boolean night = BrowserPrefs.isNightMode();
		setContentView(R.layout.main);
		StatusBarHelper statusBar = new StatusBarHelper(this);
		statusBar.setTintEnabled(true);
		statusBar.setTintColor(BrowserPrefs.getStatusBarColor(this));
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		isSmallScreen = getResources().getConfiguration().smallestScreenWidthDp < 600;
		homeTitle = getString(R.string.home);
		// Each create starts over with one tab titled New Tab and edit mode off, whatever an
		// earlier instance held.
		tabs = new String[1][2];
		tabs[0][1] = "New Tab";
		currentTabIndex = 0;
		editMode = false;
		BrowserPrefs.setFullScreen(false);
		mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
		topBar = (RelativeLayout) findViewById(R.id.top_bar);
		toolbar = findViewById(R.id.toolbar);
		bottomBar = findViewById(R.id.bottom_bar);
		fullScreenBar = findViewById(R.id.full_screen_bar);
		webContainer = findViewById(R.id.web_container);
		BrowserPrefs.applyTitleColor(topBar);
		mainLayout.setBackgroundColor(night ? 0xFF202020 : 0xFFFFFFFF);
		bottomBar.setBackgroundColor(night ? 0xFF383838 : 0xFFEEEEEE);

		// There is only one WebView, and webViews is rebuilt around it so loops over all views
		// reach it.
		currentWebView = new IjoysoftWebView(this);
		webViews = new IjoysoftWebView[] { currentWebView };
		((FrameLayout) webContainer).addView(currentWebView, 0);
		currentWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Any load, including one started by a link, switches from the grid to the page
				// and shows the toolbar until the page finishes.
				showPage(true);
				toolbar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				toolbar.setVisibility(View.GONE);
				pageLoaded(url, view.getTitle());
			}
		});
		currentWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedIcon(WebView view, Bitmap icon) {
				// Icons are stored per host, so every page of a site writes the same file. A
				// failed write deletes the partial file.
				File file = new File(getIconPath(view.getUrl()));
				// Creates the icons folder the first time an icon is saved.
				file.getParentFile().mkdirs();
				try (FileOutputStream out = new FileOutputStream(file)) {
					icon.compress(Bitmap.CompressFormat.PNG, 100, out);
				} catch (IOException e) {
					file.delete();
				}
			}
		});
		currentWebView.setDownloadListener((url, userAgent, disposition, mimeType, length) -> {
			// The file name is guessed from the URL, content disposition and MIME type. The file
			// is saved under the chosen download folder in public external storage, and the system
			// notification stays after the download completes.
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			request.setDestinationInExternalPublicDir(BrowserPrefs.getDownloadFolder(),
					URLUtil.guessFileName(url, disposition, mimeType));
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
		});
		cookieManager = CookieManager.getInstance();

		urlInput = (AutoCompleteTextView) findViewById(R.id.url_input);
		urlPadding = urlInput.getPaddingLeft();
		suggestionHandler = new SuggestionHandler(this, suggestions);
		urlInput.setOnItemClickListener(new SuggestionClickListener(this));
		// Any editor action, whatever its id, runs go().
		urlInput.setOnEditorActionListener((v, actionId, event) -> {
			go();
			return true;
		});
		urlInput.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// The typed text is lowercased here, and findSuggestions lowercases each record,
				// so matching ignores case.
				findSuggestions(s.toString().trim().toLowerCase());
			}
		});

		// The nav lists must be filled before the adapter is created and the grid is first drawn.
		loadNavItems();
		navGrid = (GridView) findViewById(R.id.nav_grid);
		navAdapter = new NavAdapter();
		navGrid.setAdapter(navAdapter);
		navGrid.setOnItemClickListener(new NavItemClickListener(this));
		// The screen starts on the home grid.
		showPage(false);

		findViewById(R.id.back_button).setOnClickListener(v -> back());
		findViewById(R.id.forward_button).setOnClickListener(v -> {
			if (currentWebView.canGoForward()) {
				currentWebView.goForward();
				showPage(true);
			}
		});
		findViewById(R.id.home_button).setOnClickListener(v -> showPage(false));
		// The menu opens at the bottom, raised by the bottom bar's height so it sits just above
		// the bar.
		findViewById(R.id.menu_button).setOnClickListener(
				v -> menuPopup.showAtLocation(mainLayout, Gravity.BOTTOM, 0, bottomBar.getHeight()));
		findViewById(R.id.records_button).setOnClickListener(v -> openRecords());
		// Built after the views it uses, such as fullScreenBar, have been found.
		createMenu(night);
		readHistory();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Settings screens only store values, so each return here copies them into every WebView.
		for (IjoysoftWebView webView : webViews) {
			webView.settings.setJavaScriptEnabled(BrowserPrefs.isJavaEnabled());
			webView.settings.setJavaScriptCanOpenWindowsAutomatically(!BrowserPrefs.isBlockPopups());
			webView.settings.setSavePassword(BrowserPrefs.isSavePasswords());
			// getTextSize must be 0 to 4, the range of TEXT_ZOOMS; for example, 3 gives 85%.
			webView.settings.setTextZoom(TEXT_ZOOMS[BrowserPrefs.getTextSize()]);
			webView.settings.setLoadsImagesAutomatically(!BrowserPrefs.isNoImageMode());
		}
		cookieManager.setAcceptCookie(BrowserPrefs.isAcceptCookie());
	}

	@Override
	protected void onDestroy() {
		// Runs only when the activity is really closing; a recreate, as after a night-mode switch,
		// keeps the cache.
		if (isFinishing() && BrowserPrefs.isAutoClear()) {
			for (IjoysoftWebView webView : webViews) {
				webView.clearCache(true);
			}
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back steps through page history first, and only on the home grid does the system close
		// the activity.
		if (!back()) {
			super.onBackPressed();
		}
	}

	/** Back in the page history, and from the first page to the home grid; false on the grid. */
	private boolean back() {
		if (currentWebView.getVisibility() != View.VISIBLE) {
			return false;
		}
		// With no earlier page, the grid replaces the page, and the next back closes the screen.
		if (currentWebView.canGoBack()) {
			currentWebView.goBack();
		} else {
			showPage(false);
		}
		return true;
	}

	/** Shows the page, or the home grid in its place. */
	private void showPage(boolean page) {
		currentWebView.setVisibility(page ? View.VISIBLE : View.GONE);
		navGrid.setVisibility(page ? View.GONE : View.VISIBLE);
	}

	private void go() {
		String text = urlInput.getText().toString().trim();
		if (text.length() == 0) {
			return;
		}
		// Duplicates are kept. Adding a sixth entry removes index 5, the oldest, so the list never
		// holds more than five.
		recentUrls.add(0, text);
		if (recentUrls.size() > 5) {
			recentUrls.remove(5);
		}
		loadUrl(text);
		// Hides the drop-down, the focus and the keyboard so the loaded page is visible.
		urlInput.dismissDropDown();
		urlInput.clearFocus();
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				urlInput.getWindowToken(), 0);
	}

	/** Loads an address, or searches for any other text with the chosen engine. */
	public static void loadUrl(String text) {
		currentWebView.loadUrl(parseUrl(text));
	}

	/** The address to load for text: itself, with "http://" when it has no scheme, or a search. */
	public static String parseUrl(String text) {
		text = text.trim();
		if (URLUtil.isValidUrl(text)) {
			return text;
		}
		if (Patterns.WEB_URL.matcher(text).matches()) {
			return "http://" + text;
		}
		return SEARCH_URLS[BrowserPrefs.getSearchEngine()] + Uri.encode(text);
	}

	private void pageLoaded(String url, String title) {
		// Stores the finished page in the current tab: column 0 the URL, column 1 the title.
		tabs[currentTabIndex][0] = url;
		tabs[currentTabIndex][1] = title;
		// Passing false turns off filtering, so setting the text opens no suggestion list.
		urlInput.setText(url, false);
		updateBookmarkState();
		// Private browsing writes no history. Otherwise the cache is reread so suggestions include
		// this visit.
		if (!BrowserPrefs.isTraceless()) {
			BrowserPrefs.addHistory(url, title, System.currentTimeMillis());
			readHistory();
		}
	}

	/** Whether the current page is bookmarked, shown by the bookmark icon. */
	public static void updateBookmarkState() {
		String url = tabs[currentTabIndex][0];
		// Nothing counts as bookmarked before the first page loads, because the tab's URL is still
		// null.
		isBookmarked = url != null && BrowserPrefs.isBookmarked(url);
		// bookmarkButton is null until createMenu has run.
		if (bookmarkButton != null) {
			bookmarkButton.setImageResource(isBookmarked ? R.drawable.title_add_bookmark_y
					: BrowserPrefs.isNightMode() ? R.drawable.title_add_bookmark_night : R.drawable.title_add_bookmark);
		}
	}

	/** Offers the history and bookmark entries whose title or URL contains text. */
	private void findSuggestions(String text) {
		// No suggestions are made in private browsing, when code changed the text while the bar
		// was unfocused, or for empty text.
		if (BrowserPrefs.isTraceless() || !urlInput.isFocused() || text.length() == 0) {
			return;
		}
		suggestions.clear();
		List<String> urls = new ArrayList<String>();
		// History comes before bookmarks, so a URL found in both is offered with its history
		// title.
		List<String[]> records = new ArrayList<String[]>(Arrays.asList(historyRecords));
		records.addAll(Arrays.asList(getBookmarks()));
		for (String[] record : records) {
			// The urls list drops repeated URLs, and String.valueOf stops a missing title from
			// throwing.
			if (!urls.contains(record[0]) && (record[0].toLowerCase().contains(text)
					|| String.valueOf(record[1]).toLowerCase().contains(text))) {
				urls.add(record[0]);
				Map<String, String> item = new HashMap<String, String>();
				item.put("title", record[1]);
				item.put("url", record[0]);
				suggestions.add(item);
			}
		}
		// Signals suggestionHandler with message 1 once the shared list is rebuilt.
		suggestionHandler.sendEmptyMessage(1);
	}

	/** The default sites that ship with the app, then those the user added. */
	private void loadNavItems() {
		navTitles = new ArrayList();
		navUrls = new ArrayList();
		navIcons = new ArrayList();
		List lines = new ArrayList();
		try {
			// The \A delimiter reads the whole asset as one token. Each line holds a title, a URL
			// and an icon separated by tabs.
			lines.addAll(Arrays.asList(new Scanner(getAssets().open("sites.txt")).useDelimiter("\\A").next().split("\n")));
		} catch (IOException e) {
			// A missing or unreadable sites.txt stops the screen from starting.
			throw new IllegalStateException(e);
		}
		// Stored shortcut lines use the same tab-separated form that addHomeShortcut writes.
		BrowserPrefs.getList("shortcuts", lines);
		List opened = new ArrayList();
		BrowserPrefs.getList("gifts_opened", opened);
		for (Object line : lines) {
			// A line with fewer than three tab fields throws here.
			String[] site = ((String) line).split("\t");
			navTitles.add(site[0]);
			navUrls.add(site[1]);
			// A gift icon whose parsed URL is in gifts_opened shows as a plain site. The match
			// uses parseUrl, so openGiftItem must be given the URL in that form.
			boolean seen = site[2].equals(ASSETS + "gift2.png") && opened.contains(parseUrl(site[1]));
			navIcons.add(seen ? ASSETS + "site.png" : site[2]);
		}
		// A separate copy of the titles; addHomeShortcut adds new sites to both lists.
		shortcutTitles = new ArrayList(navTitles);
	}

	/** Shows the address of the chosen site in the address bar. */
	void selectNavItem(int position) {
		urlInput.clearFocus();
		// Positions outside the list, such as the add-site slot after the last site, leave the
		// address bar unchanged.
		if (position > 0 && position < navUrls.size()) {
			urlInput.setText(parseUrl((String) navUrls.get(position)), false);
		}
	}

	/** A promoted site, once opened, is kept as opened and shows as a plain site. */
	void openGiftItem(String title, String url, int position) {
		// Reads, appends to and writes back the whole list, so a URL opened twice is stored twice.
		List opened = new ArrayList();
		BrowserPrefs.getList("gifts_opened", opened);
		opened.add(url);
		BrowserPrefs.putList("gifts_opened", opened);
		// Only the on-screen icon changes here; loadNavItems applies the stored state the next
		// time it runs.
		navIcons.set(position, ASSETS + "site.png");
		navAdapter.notifyDataSetChanged();
	}

	/** Appends a site to the home grid and keeps it. */
	public void addHomeShortcut(String title, String url, String iconPath) {
		// The grid updates at once from the lists, and the stored line keeps the site on the next
		// loadNavItems.
		navTitles.add(title);
		navUrls.add(url);
		navIcons.add(iconPath);
		shortcutTitles.add(title);
		List lines = new ArrayList();
		BrowserPrefs.getList("shortcuts", lines);
		// Tab-separated title, URL and icon, the same form as the sites.txt lines.
		lines.add(title + "\t" + url + "\t" + iconPath);
		BrowserPrefs.putList("shortcuts", lines);
		navAdapter.notifyDataSetChanged();
	}

	/** The file where the icon of url's site is saved. */
	public static String getIconPath(String url) {
		return new File(appContext.getFilesDir(), "icons/" + Uri.parse(url).getHost() + ".png").getPath();
	}

	private Drawable loadIcon(String uri) {
		// A saved icon decodes from its file path. An asset URI or a missing file gives null and
		// falls through to the asset lookup.
		Drawable icon = Drawable.createFromPath(uri);
		try {
			if (icon == null) {
				icon = Drawable.createFromStream(getAssets().open(
						uri.startsWith(ASSETS) ? uri.substring(ASSETS.length()) : "site.png"), null);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return icon;
	}

	/** The grid of sites, with one more slot after the last that adds a site. */
	private final class NavAdapter extends BaseAdapter {
		public int getCount() {
			// One extra slot for the add-site cell.
			return navTitles.size() + 1;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View view, ViewGroup parent) {
			// Recycled cells are reused, so every attribute is set again on each call.
			TextView cell = view == null ? new TextView(MainActivity.this) : (TextView) view;
			// The last position is the add-site cell; every other position indexes the nav lists.
			boolean add = position == navTitles.size();
			cell.setText(add ? getString(R.string.add_site) : (String) navTitles.get(position));
			cell.setGravity(Gravity.CENTER);
			cell.setPadding(0, 24, 0, 24);
			cell.setTextColor(BrowserPrefs.isNightMode() ? 0xFFDDDDDD : 0xFF333333);
			Drawable icon = add ? getDrawable(R.drawable.add_home) : loadIcon((String) navIcons.get(position));
			// Icons are 40dp square; for example, a density of 2.0 gives 80 pixels.
			int size = (int) (40 * getResources().getDisplayMetrics().density);
			icon.setBounds(0, 0, size, size);
			cell.setCompoundDrawables(null, icon, null, null);
			return cell;
		}
	}

	public int getStatusBarHeight() {
		int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
		// Returns 0 when the platform defines no status_bar_height resource.
		return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
	}

	/** Clears the cookies, cache and form data that private browsing left. */
	void clearPrivateData() {
		// Removes only session cookies; persistent cookies stay.
		cookieManager.removeSessionCookies(null);
		for (IjoysoftWebView webView : webViews) {
			webView.clearCache(true);
			webView.clearFormData();
		}
		// Puts the stored accept-cookie setting back afterwards.
		cookieManager.setAcceptCookie(BrowserPrefs.isAcceptCookie());
	}

	private LinearLayout addMenuItem(GridLayout grid, int icon, int text) {
		LinearLayout item = new LinearLayout(this);
		item.setOrientation(LinearLayout.VERTICAL);
		item.setGravity(Gravity.CENTER);
		item.setPadding(0, 16, 0, 16);
		ImageView image = new ImageView(this);
		image.setImageResource(icon);
		int size = (int) (32 * getResources().getDisplayMetrics().density);
		item.addView(image, size, size);
		TextView label = new TextView(this);
		label.setText(text);
		label.setGravity(Gravity.CENTER);
		label.setTextColor(BrowserPrefs.isNightMode() ? 0xFFDDDDDD : 0xFF333333);
		// Child 0 is the icon and child 1 the label; createMenu relies on that order.
		item.addView(label);
		// Each cell is a quarter of the screen width, so four cells fill the four columns.
		grid.addView(item, getResources().getDisplayMetrics().widthPixels / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
		return item;
	}

	private void addScreenItem(GridLayout grid, int icon, int text, Class screen) {
		addMenuItem(grid, icon, text).setOnClickListener(v -> {
			// The popup is dismissed before the new screen starts, so it is closed when the user
			// comes back.
			menuPopup.dismiss();
			startActivity(new Intent(this, screen));
		});
	}

	private void createMenu(boolean night) {
		GridLayout grid = new GridLayout(this);
		grid.setColumnCount(4);
		grid.setBackgroundColor(night ? 0xFF303030 : 0xFFF5F5F5);
		LinearLayout item = addMenuItem(grid, R.drawable.title_add_bookmark, R.string.menu_bookmark);
		item.setOnClickListener(new BookmarkListener(this));
		// Kept so updateBookmarkState can swap this icon. It is set before the first update so the
		// icon shows the current page's state.
		bookmarkButton = (ImageView) item.getChildAt(0);
		updateBookmarkState();
		addMenuItem(grid, R.drawable.add_home, R.string.menu_add_home).setOnClickListener(new AddHomeShortcutListener(this));
		item = addMenuItem(grid, night ? R.drawable.full_screen_night : R.drawable.full_screen, R.string.menu_full_screen);
		// One listener serves both the menu item and the full screen bar, so both act on the same
		// state and icon.
		FullScreenListener fullScreen = new FullScreenListener(this, (ImageView) item.getChildAt(0));
		item.setOnClickListener(fullScreen);
		fullScreenBar.setOnClickListener(fullScreen);
		item = addMenuItem(grid, night ? R.drawable.no_pic_up_night : R.drawable.no_pic_up, R.string.menu_no_images);
		item.setOnClickListener(new ImageToggleListener(this, (ImageView) item.getChildAt(0), (TextView) item.getChildAt(1)));
		// Icons start in their normal look, so only an active mode needs its icon changed here.
		if (BrowserPrefs.isNoImageMode()) {
			BrowserPrefs.updateNoImageIcon(this, (ImageView) item.getChildAt(0), (TextView) item.getChildAt(1));
		}
		item = addMenuItem(grid, night ? R.drawable.no_trace_up_night : R.drawable.no_trace_up, R.string.menu_traceless);
		item.setOnClickListener(new TracelessListener(this, (ImageView) item.getChildAt(0), (TextView) item.getChildAt(1)));
		if (BrowserPrefs.isTraceless()) {
			BrowserPrefs.updateTracelessIcon(this, (ImageView) item.getChildAt(0), (TextView) item.getChildAt(1));
		}
		addMenuItem(grid, R.drawable.night_mode, R.string.menu_night).setOnClickListener(v -> {
			// Flips night mode and rebuilds the whole activity so every colour chosen above is
			// chosen again.
			BrowserPrefs.setNightMode(!BrowserPrefs.isNightMode());
			menuPopup.dismiss();
			recreate();
		});
		addScreenItem(grid, R.drawable.menu_settings, R.string.menu_settings, BaseSettingsActivity.class);
		addScreenItem(grid, R.drawable.menu_theme, R.string.menu_theme, ChangColorActivity.class);
		addScreenItem(grid, R.drawable.menu_downloads, R.string.menu_downloads, DownloadFileActivity.class);
		addScreenItem(grid, R.drawable.pop_bookmark, R.string.cl_bookmark, BookMarkEditActivity.class);
		addScreenItem(grid, R.drawable.title_history, R.string.cl_history, CommonHistoryActivity.class);
		addMenuItem(grid, R.drawable.menu_history_day, R.string.menu_history_day).setOnClickListener(v -> {
			menuPopup.dismiss();
			List groups = getHistoryGroups(this);
			String[] days = new String[groups.size()];
			for (int i = 0; i < days.length; i++) {
				// Every group has at least one row, so its first row gives the day label in column
				// 2.
				days[i] = ((String[]) ((List) groups.get(i)).get(0))[2];
			}
			new AlertDialog.Builder(this).setTitle(R.string.menu_history_day).setItems(days, (dialog, i) -> {
				// HistoryActivity counts days from 1, so the first listed day, i = 0, becomes
				// index 1. getHistoryEntries takes the 1 away again.
				HistoryActivity.setSelectedIndex(i + 1);
				HistoryActivity.setHistoryList((List) groups.get(i));
				startActivity(new Intent(this, HistoryActivity.class));
			}).show();
		});
		// Focusable, so the popup takes focus while it is shown.
		menuPopup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
	}

	/** Opens the history and bookmarks panel with both lists read from storage. */
	private void openRecords() {
		boolean night = BrowserPrefs.isNightMode();
		// A new full-screen dialog is made each time, and the static panel views below are rebound
		// to it.
		recordsPanel = new Dialog(this, night ? android.R.style.Theme_Black_NoTitleBar
				: android.R.style.Theme_Light_NoTitleBar);
		recordsPanel.setContentView(R.layout.records_panel);
		BrowserPrefs.applyTitleColor((RelativeLayout) recordsPanel.findViewById(R.id.title_layout));
		TextView title = (TextView) recordsPanel.findViewById(R.id.records_title);
		TextView left = (TextView) recordsPanel.findViewById(R.id.left_text);
		TextView right = (TextView) recordsPanel.findViewById(R.id.right_text);
		historyTabButton = recordsPanel.findViewById(R.id.history_tab);
		historyTabIcon = (ImageView) recordsPanel.findViewById(R.id.history_tab_icon);
		bookmarkTabButton = recordsPanel.findViewById(R.id.bookmark_tab);
		bookmarkTabIcon = (ImageView) recordsPanel.findViewById(R.id.bookmark_tab_icon);
		editBar = recordsPanel.findViewById(R.id.edit_bar);
		tabPager = (TabPager) recordsPanel.findViewById(R.id.tab_pager);
		// Each opening starts outside edit mode.
		editMode = false;
		// Reread so the panel shows history as it is stored now.
		readHistory();
		// Copied into lists so the listeners can remove rows without changing the cached arrays.
		List historyItems = new ArrayList(Arrays.asList(historyRecords));
		List bookmarkItems = new ArrayList(Arrays.asList(getBookmarks()));
		RecordAdapter historyAdapter = new RecordAdapter(this, historyItems);
		RecordAdapter bookmarkAdapter = new RecordAdapter(this, bookmarkItems);
		bindRecords(0, historyAdapter, night ? R.drawable.no_data_history_night : R.drawable.no_data_history, left, right);
		bindRecords(1, bookmarkAdapter, night ? R.drawable.no_data_bookmarks_night : R.drawable.no_data_bookmarks, left, right);
		historyTabButton.setOnClickListener(new HistoryTabClickListener(this, title));
		bookmarkTabButton.setOnClickListener(new BookmarkTabClickListener(this, title));
		tabPager.setOnTabSelectedListener(new TabSwitchListener(this, title, left, right));
		right.setOnClickListener(new ClearHistoryClickListener(this, historyItems, historyAdapter, bookmarkAdapter));
		recordsPanel.findViewById(R.id.delete_selected).setOnClickListener(new DeleteSelectedClickListener(this,
				historyAdapter, bookmarkAdapter, left, right, historyItems, historyRecords, bookmarkItems));
		// The panel opens on the history tab.
		historyTabButton.performClick();
		recordsPanel.show();
	}

	private void bindRecords(int tab, RecordAdapter adapter, int emptyImage, View left, View right) {
		// The tab index picks the pager's child list: 0 for history, 1 for bookmarks.
		ListView list = (ListView) tabPager.getChildAt(tab);
		list.setAdapter(adapter);
		// The empty-state picture is set only here, when the list is bound, not again when rows
		// change later.
		if (adapter.getCount() == 0) {
			list.setBackgroundResource(emptyImage);
		}
		list.setOnItemClickListener((parent, view, position, id) -> {
			// In edit mode a tap toggles the row. Otherwise it loads the row's URL from column 0
			// and closes the panel.
			if (editMode) {
				adapter.toggle(position);
			} else {
				loadUrl(((String[]) adapter.getItem(position))[0]);
				recordsPanel.dismiss();
			}
		});
		list.setOnItemLongClickListener((parent, view, position, id) -> {
			// A long press locks the panel to this list: paging and the tab buttons are disabled,
			// and the left text replaces the right.
			editMode = true;
			editBar.setVisibility(View.VISIBLE);
			tabPager.setPagingEnabled(false);
			historyTabButton.setEnabled(false);
			bookmarkTabButton.setEnabled(false);
			left.setVisibility(View.VISIBLE);
			right.setVisibility(View.GONE);
			adapter.setEditMode(true);
			return true;
		});
	}

	/** Reads the main screen's history list again. */
	public static void readHistory() {
		historyRecords = BrowserPrefs.getHistory();
	}

	/** History, newest first: column 0 URL, column 1 title, column 2 visit time. */
	public static String[][] getHistory(Context c) {
		return BrowserPrefs.getHistory();
	}

	/** History split by the day of visit, newest day first; rows are title, URL, day. */
	public static List getHistoryGroups(Context c) {
		List groups = new ArrayList();
		List group = null;
		String day = null;
		for (String[] entry : BrowserPrefs.getHistory()) {
			// Day labels use the default locale's date format. For example, visits at 09:00 and
			// 08:00 one day and 20:00 the day before give two groups, of two rows and one row.
			String d = DateFormat.getDateInstance().format(Long.parseLong(entry[2]));
			// Only consecutive entries are merged, so this relies on history coming newest first.
			if (!d.equals(day)) {
				day = d;
				group = new ArrayList();
				groups.add(group);
			}
			// Group rows hold the title, the URL and the day, in that order.
			group.add(new String[] { entry[1], entry[0], d });
		}
		return groups;
	}

	/** The rows that HistoryActivity shows: column 0 URL, column 1 title. */
	public static String[][] getHistoryEntries(Context c) {
		List groups = getHistoryGroups(c);
		// selectedIndex counts from 1, and an index outside the groups gives no rows.
		int i = HistoryActivity.selectedIndex - 1;
		List group = i >= 0 && i < groups.size() ? (List) groups.get(i) : new ArrayList();
		String[][] entries = new String[group.size()][];
		for (int j = 0; j < entries.length; j++) {
			String[] row = (String[]) group.get(j);
			// Puts the URL first and the title second again.
			entries[j] = new String[] { row[1], row[0] };
		}
		return entries;
	}

	/** Bookmarks in stored order (column 0 URL, column 1 title); bookmarkUrls follows them. */
	public static String[][] getBookmarks() {
		String[][] bookmarks = BrowserPrefs.getBookmarks();
		// Rebuilt on every call, so callers also use this method just to refresh bookmarkUrls.
		bookmarkUrls = new String[bookmarks.length];
		for (int i = 0; i < bookmarks.length; i++) {
			bookmarkUrls[i] = bookmarks[i][0];
		}
		return bookmarks;
	}

	public static void deleteBookmark(String url) {
		BrowserPrefs.deleteBookmark(url);
		// Rereads the bookmarks so bookmarkUrls no longer holds the deleted URL.
		getBookmarks();
	}
}
