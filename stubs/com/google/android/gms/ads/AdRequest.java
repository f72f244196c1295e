/*
 * Stand-in for Google Mobile Ads' AdRequest (an ad service, not rebuilt here). No ad is ever
 * served: each load answers no fill.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /**
     * Tells the ad's listener, as it stands when the answer comes, that no ad was filled. The
     * answer comes on the main thread, after the caller's own code.
     */
    void answer(final Ad ad) {
        // Every load fails with no fill here, while Google Mobile Ads requests an ad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = ad.getAdListener();
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    interface Ad {
        AdListener getAdListener();
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
