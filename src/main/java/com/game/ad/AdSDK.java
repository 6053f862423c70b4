/*
 * Runs the ads as one shared object holding a banner, an interstitial and a rewarded ad. The game
 * calls its static methods, which check readiness and pass each show call to the activity's UI
 * thread. init must run first, because every other static method reads instance. After the
 * AppLovin SDK starts with MAX mediation, its callback loads the interstitial and rewarded ads.
 * lastShowTime and adCd together set a cooldown: showing an interstitial or a rewarded ad stamps
 * the time, and interstitials are refused for adCd seconds after that.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.game.candyfalling.AppActivity;
import com.google.android.gms.ads.AdValue;

import java.util.Calendar;

public class AdSDK {
    private static final String TAG = "===AdSDK: ";
    AdSDK() {
    }

    public AppActivity appActivity;
    public static AdSDK instance;

    private AdBase banner, interstitial, rewarded;

    public static boolean canShowLoadingAd = false;
    /**
     * Wall-clock milliseconds of the last interstitial or rewarded show. Starting at 0 means no
     * cooldown applies at launch.
     */
    static long lastShowTime = 0;
    /**
     * Cooldown in seconds, compared as adCd * 1000 milliseconds.
     */
    int adCd = 3;

    public static native void rewardedClosed(int adFormat);

    static {
        System.loadLibrary("MyGame");
    }

    public static void init(AppActivity activity) {
        // A second call keeps the first activity and its ad objects.
        if (instance != null) return;

        instance = new AdSDK();
        instance.appActivity = activity;

        instance.banner = new AdBanner(activity);
        instance.interstitial = new AdInterstitial(activity);
        instance.rewarded = new AdRewarded(activity);

        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // This callback uses interstitial and rewarded, so they are assigned before
                // initializeSdk, which may call it before it returns.
                instance.interstitial.load();
                instance.rewarded.load();
            }
        });
    }
    private Handler handler = new Handler();

    /**
     * Returns true while inside the cooldown, or after it if the interstitial reports its own
     * cooldown. Example: with lastShowTime 10000, a time of 12500 gives 2500 <= 3000, so true; at
     * 13500 it gives 3500 > 3000, so AdInterstitial.isCding decides.
     */
    public static boolean isInterstitialCding() {
        synchronized (AdSDK.class) {
            if (Calendar.getInstance().getTimeInMillis() - lastShowTime > instance.adCd * 1000) {
                if (((AdInterstitial)instance.interstitial).isCding()) {
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Ready means the cooldown has passed, the interstitial is not showing and it has loaded.
     */
    public static synchronized boolean isInterstitialReady() {
        if (Calendar.getInstance().getTimeInMillis() - lastShowTime > instance.adCd * 1000) {
            if (instance.interstitial.isShowing) return false;
            if (instance.interstitial.isReady()) return true;
        }
        return false;
    }

    public static synchronized boolean isRewardedReady() {
        if (instance.rewarded.isReady()) return true;
        return false;
    }

    /**
     * Unlike isInterstitialReady, this ignores both the cooldown and the showing state.
     */
    public static boolean loadingIsReady() {
        if (instance.interstitial.isReady()) return true;
        return false;
    }
    public static void onAdRevenuePaid_Applovin(MaxAd ad) {
    }

    public static void onAdRevenuePaid_Admob(AdValue adValue) {
    }

    public static void showBanner(final int adFormat) {
        instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.banner.show(adFormat);
            }
        });
    }

    public static void hideBanner() {
        ((AdBanner)instance.banner).hide();
    }
    public static void showInterstitial(final int adFormat) {
        if (Calendar.getInstance().getTimeInMillis() - lastShowTime <= instance.adCd * 1000) return;
        if (isInterstitialReady() == false) return;
        final AdBase ad;
        // Checks loaded state again; if it was lost after isInterstitialReady, ad is null and
        // nothing happens.
        if (instance.interstitial.isReady()) {
            ad = instance.interstitial;
        } else {
            ad = null;
        }
        if (ad != null) {
            // The time is stamped before the show is posted, so another call in the same moment is
            // refused by the cooldown.
            lastShowTime = Calendar.getInstance().getTimeInMillis();

            instance.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad.show(adFormat);
                }
            });
        }
    }

    public static void showLoading(final int adFormat) {
        Log.d(TAG, "showLoading: ");
        if (loadingIsReady() == false) return;
        // Runs on the caller's thread and does not touch lastShowTime, so it neither waits for nor
        // starts the cooldown.
        instance.interstitial.show(adFormat);
    }

    public static void showRewarded(final int adFormat) {
        if (instance.rewarded.isReady() == false) return;

        // Rewarded shows are not held back by the cooldown, but they start it, so interstitials
        // wait adCd seconds after one.
        lastShowTime = Calendar.getInstance().getTimeInMillis();

        instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.rewarded.show(adFormat);
            }
        });
    }

    public static void switchGroup(int id) {
        Log.d(TAG, "tradpluslog switchGroup: " + id);
    }
}
