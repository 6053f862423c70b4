// Stand-in for AppLovin MAX's banner view (an ad service, not rebuilt): a plain grey strip.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void loadAd() {
    }
}
