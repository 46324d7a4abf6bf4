/*
 * Stand-in for the social service's Socialize, which is not rebuilt here: the lifecycle calls that
 * the app makes, doing nothing.
 */
package com.socialize;

import android.app.Activity;
import android.os.Bundle;

public class Socialize {
	public static void onCreate(Activity activity, Bundle savedInstanceState) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}
}
