package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest. No ad is fetched: a request is only what the stand-in
 * ads are loaded with.
 */
public class AdRequest {

    public static class Builder {

        /**
         * Names a test device; nothing is fetched, so the name is not kept.
         */
        public Builder addTestDevice(String testDevice) {
            // The name is dropped, unlike the library's builder, which records it.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
