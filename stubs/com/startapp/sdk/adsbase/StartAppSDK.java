// Stand-in for the StartApp ad service's SDK, which is not available here. It shows no ads.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
	
	public static void init(Context context, String appId, boolean returnAdsEnabled) {
	}
}
