/*
 * Wraps the MAX rewarded ad. show stores the caller's adFormat, and when the ad closes that value
 * goes to AdSDK.rewardedClosed. The game is told from onAdHidden; onUserRewarded is empty.
 */
package com.game.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.game.candyfalling.AppActivity;
import com.game.candyfalling.R;

public class AdRewarded extends AdBase implements MaxRewardedAdListener {
    private final MaxRewardedAd rewardedAd;
    /**
     * Holds the format of the latest show; a second show before the close overwrites it.
     */
    private int adFormat;

    AdRewarded(AppActivity activity) {
        super(activity);
        rewardedAd = MaxRewardedAd.getInstance(activity.getString(R.string.rewarded_ad_unit_id), activity);
        rewardedAd.setListener(this);
    }

    @Override
    public boolean isReady() {
        return rewardedAd.isReady();
    }

    @Override
    public void load() {
        rewardedAd.loadAd();
    }

    @Override
    public void show(int adFormat) {
        this.adFormat = adFormat;
        rewardedAd.showAd();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // super runs first, so isShowing is cleared and a new load has started before the game's
        // callback runs.
        super.onAdHidden(ad);
        // The game's reward callback in libMyGame.
        AdSDK.rewardedClosed(adFormat);
    }
}
