package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ad SDK's MobileAds, under the name its caller uses: it only logs the app id. */
public class h
{
    public static void a(Context context, String appId)
    {
        // Logs only, initializes nothing.
        Log.i("Ads", "initialize " + appId);
    }
}
