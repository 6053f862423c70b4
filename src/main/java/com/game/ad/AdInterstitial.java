/*
 * Wraps the MAX interstitial and adds a cooldown. onAdHidden stamps the close time, and isCding
 * compares the time since then with AdSDK.instance.adCd.
 */
package com.game.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.game.candyfalling.AppActivity;
import com.game.candyfalling.R;

import java.util.Calendar;

public class AdInterstitial extends AdBase {
    private final MaxInterstitialAd interstitialAd;
    /**
     * 0 until the first close; isCding is then false, since now minus 0 is the whole epoch time.
     */
    private long lastCloseTime = 0;

    AdInterstitial(AppActivity activity) {
        super(activity);
        interstitialAd = new MaxInterstitialAd(activity.getString(R.string.interstitial_ad_unit_id), activity);
        interstitialAd.setListener(this);
    }

    @Override
    public boolean isReady() {
        return interstitialAd.isReady();
    }

    @Override
    public void load() {
        interstitialAd.loadAd();
    }

    @Override
    public void show(int adFormat) {
        interstitialAd.showAd();
    }

    /**
     * True for AdSDK's adCd seconds after an interstitial last closed.
     */
    public boolean isCding() {
        // adCd is in seconds and is scaled to ms. With adCd 30, a check 29,999 ms after a close
        // gives 29,999 <= 30,000, which is true; the bound is inclusive.
        return Calendar.getInstance().getTimeInMillis() - lastCloseTime <= AdSDK.instance.adCd * 1000;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The time is stamped before super, which clears isShowing and starts the reload.
        lastCloseTime = Calendar.getInstance().getTimeInMillis();
        super.onAdHidden(ad);
    }
}
