package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' reward, which is not served here.
 */
public interface RewardItem {
}
