/*
 * Stand-in for Google Mobile Ads' AdListener (an ad service, not rebuilt here): the callbacks an
 * ad calls, all empty.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
