/*
 * Stand-in for the AppFireworks SDK's session tracker. Ad and tracking services are not rebuilt
 * here: this class only lets the app's code run, and starts no session and calls no listener.
 */
package com.appfireworks.android.track;

import android.app.Activity;

import com.appfireworks.android.listener.AppModuleListener;

public class AppTracker {

	public static void startSession(Activity activity, String apiKey, AppModuleListener listener) {
	}
}
