package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' rewarded video listener, which is not served here. The stand-in
 * ad reports only d(), the ad being closed; the other members are those that MainActivity
 * overrides.
 */
public interface RewardedVideoAdListener {

    void a(RewardItem reward);

    void a_(int errorCode);

    /**
     * The ad was closed.
     */
    void d();

    void n_();

    void o_();

    void p_();

    void q_();
}
