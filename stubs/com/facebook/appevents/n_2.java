// Stand-in for Facebook's app-events logger (an analytics service, not rebuilt), under the name the
// code calls: each event goes to the app's log with its parameters.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class n_2 {
    private static final String TAG = "AppEvents";

    public static n_2 f(Context context) {
        return new n_2();
    }

    public static void a(Application application) {
        Log.d(TAG, "activateApp " + application.getPackageName());
    }

    public void c(String eventName) {
        Log.d(TAG, eventName);
    }

    public void d(String eventName, double valueToSum, Bundle parameters) {
        Log.d(TAG, eventName + " " + valueToSum + " " + parameters);
    }

    public void e(String eventName, Bundle parameters) {
        Log.d(TAG, eventName + " " + parameters);
    }
}
