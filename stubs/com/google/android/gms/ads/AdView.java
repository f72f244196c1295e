/*
 * Stand-in for Google Mobile Ads' AdView (an ad service, not rebuilt here): an empty view that
 * never shows an ad; each load answers no fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements AdRequest.Ad {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here, while Google Mobile Ads sizes the view by it.
     */
    public void setAdSize(AdSize adSize) {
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
}
