package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads' rewarded video ad. Nothing is fetched or played: loadAd makes it
 * loaded, and showing a loaded ad logs it, then reports it closed.
 */
public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
    }

    /**
     * Drops the listener and any loaded ad.
     */
    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("RewardedVideoAd", "rewarded video shown");
        if (listener != null) {
            // Only the closed callback fires, so onRewarded is never called, unlike a real watched
            // video.
            listener.onRewardedVideoAdClosed();
        }
    }
}
