/*
 * Shows an AppLovin MAX banner as a full-width strip at the bottom of the activity's frame layout.
 * The view is added to the layout on its first show and stays there. Hiding only sets it GONE, so
 * isReady reports whether show has attached the view, not whether an ad loaded. No listener is set
 * on this view, unlike the full-screen ads.
 */
package com.game.ad;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.game.candyfalling.AppActivity;
import com.game.candyfalling.R;

public class AdBanner extends AdBase {
    private final MaxAdView adView;

    AdBanner(AppActivity activity) {
        super(activity);
        adView = new MaxAdView(activity.getString(R.string.banner_ad_unit_id), activity);
        // The banner is 50 dp tall, converted to pixels here; on a density-2.0 screen that is 100
        // px, and the cast drops any fraction.
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }

    @Override
    public boolean isReady() {
        return adView.getParent() != null;
    }

    @Override
    public void load() {
        adView.loadAd();
    }

    @Override
    public void show(int adFormat) {
        // No banner once the player owns no-ads.
        if (activity.noAdOwned) return;
        // A view that already has a parent can't be added again, so the view is added only on the
        // first show.
        if (adView.getParent() == null) activity.getFrameLayOut().addView(adView);
        adView.setVisibility(View.VISIBLE);
        // Each show requests a fresh banner load.
        load();
    }

    /**
     * Hides the banner on the UI thread, since AdSDK.hideBanner may be called from any thread.
     */
    public void hide() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.GONE);
            }
        });
    }
}
