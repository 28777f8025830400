// Stand-in for the StartApp ad service's interstitial, which is not available here. It shows no ad.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
	
	public static void showAd(Context context) {
	}
}
