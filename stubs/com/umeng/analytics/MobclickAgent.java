// Stand-in for Umeng's analytics agent (an analytics service, not rebuilt): each setting goes to the
// app's log.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d("Umeng", "pageCollectionMode " + mode);
    }
}
