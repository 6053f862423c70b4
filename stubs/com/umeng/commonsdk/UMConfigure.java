// Stand-in for Umeng's configuration (an analytics service, not rebuilt): each setting goes to the
// app's log.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static final String TAG = "Umeng";

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.d(TAG, "init " + context.getPackageName() + " deviceType " + deviceType);
    }

    public static void setProcessEvent(boolean enabled) {
        Log.d(TAG, "processEvent " + enabled);
    }
}
