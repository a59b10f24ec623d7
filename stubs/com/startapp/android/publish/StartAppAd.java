// Stand-in for the ad SDK's interstitial ad: shows nothing and uses no network, so that the game runs
// without the ad service. Back is never taken by an ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public boolean onBackPressed() {
		return false;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public boolean showAd() {
		return false;
	}

	public void loadAd() {
	}
}
