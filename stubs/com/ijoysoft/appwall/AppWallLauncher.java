package com.ijoysoft.appwall;

import android.app.Activity;
import android.widget.Toast;

/** Stand-in for the ad service's app wall: it only shows that it was asked. */
public final class AppWallLauncher {
	public static void launch(Activity activity) {
		Toast.makeText(activity, "App wall", Toast.LENGTH_SHORT).show();
	}
}
