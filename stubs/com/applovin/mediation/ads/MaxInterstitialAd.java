// Stand-in for AppLovin MAX's interstitial ad (an ad service, not rebuilt): after loadAd it reports
// loaded later on the main looper; after showAd, displayed, then hidden as the player closes it.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    final MaxAd ad = new MaxAd() {
    };
    MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoaded(ad);
            }
        });
    }

    public void showAd() {
        if (!ready) return;
        ready = false;
        listener.onAdDisplayed(ad);
        handler.post(new Runnable() {
            @Override
            public void run() {
                closed();
            }
        });
    }

    void closed() {
        listener.onAdHidden(ad);
    }
}
