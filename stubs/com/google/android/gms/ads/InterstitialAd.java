/*
 * Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here): it never
 * loads, so it never shows; each load answers no fill.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd implements AdRequest.Ad {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        request.answer(this);
    }

    /**
     * Always false here, even after a load, unlike the real class once an ad fills.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
