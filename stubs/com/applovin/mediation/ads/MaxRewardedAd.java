// Stand-in for AppLovin MAX's rewarded ad (an ad service, not rebuilt): as the interstitial
// stand-in, and the player is rewarded before the ad hides.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends MaxInterstitialAd {
    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    @Override
    void closed() {
        ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {
        });
        super.closed();
    }
}
