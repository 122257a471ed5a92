// Stand-in for Google Mobile Ads' MobileAds: there is no ad network here, so there is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
