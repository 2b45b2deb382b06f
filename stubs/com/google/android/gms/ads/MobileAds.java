package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for Google Mobile Ads' entry point, which is not served here.
 */
public class MobileAds {

    /**
     * The rewarded video ad for this context.
     */
    public static RewardedVideoAd a(Context context) {
        return new RewardedVideoAd();
    }
}
