/*
 * Shared base of the ads that AdSDK drives: each subclass supplies isReady, load and show, and
 * this class handles the full-screen listener callbacks. A close or a failed display clears
 * isShowing and starts the next load at once, so an ad is loading for the next show. A failed load
 * is retried on the main looper 30 seconds later, and again after each later failure.
 */
package com.game.ad;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.game.candyfalling.AppActivity;

/**
 * What AdSDK calls on each of its ads; the listener of the full-screen ones.
 */
public abstract class AdBase implements MaxAdListener {
    private static final String TAG = "===AdBase: ";
    // A failed load is tried again after this many ms.
    private static final int RETRY_DELAY = 30 * 1000;

    protected final AppActivity activity;
    /**
     * Set by onAdDisplayed and cleared by onAdHidden and onAdDisplayFailed.
     */
    public boolean isShowing = false;

    AdBase(AppActivity activity) {
        this.activity = activity;
    }

    public abstract boolean isReady();

    public abstract void load();

    public abstract void show(int adFormat);

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(TAG, getClass().getSimpleName() + " onAdLoaded");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d(TAG, getClass().getSimpleName() + " onAdDisplayed");
        isShowing = true;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d(TAG, getClass().getSimpleName() + " onAdHidden");
        isShowing = false;
        // Subclasses that override onAdHidden call super, which keeps this reload.
        load();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d(TAG, getClass().getSimpleName() + " onAdLoadFailed");
        // Each failure posts its own retry to the main thread, whatever thread reported it;
        // retries have no limit.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }, RETRY_DELAY);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        isShowing = false;
        load();
    }
}
