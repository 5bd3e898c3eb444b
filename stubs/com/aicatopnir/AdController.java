/*
 * Stand-in for the Leadbolt ad SDK's AdController. Ad services are not rebuilt here: this class
 * only lets the app's code run, and loads and shows no ad.
 */
package com.aicatopnir;

import android.app.Activity;

public class AdController {

	public AdController(Activity activity, String sectionId) {
	}

	/** Loads no interstitial. */
	public void loadAd() {
	}

	/** Loads no audio ad. */
	public void loadAudioAd() {
	}
}
