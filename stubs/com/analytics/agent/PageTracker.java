package com.analytics.agent;

import android.app.Activity;

/** Stand-in for the analytics service's page tracker: it records nothing. */
public final class PageTracker {
	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}
}
