// Stand-in for the ad SDK's entry point: a plain no-op, so that the game runs without the ad service.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
