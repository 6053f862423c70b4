// Stand-in for Facebook SDK's settings (an analytics service, not rebuilt), under the name the code
// calls: each setting goes to the app's log.
package g;

import android.util.Log;

public class v_2 {
    private static final String TAG = "FacebookSdk";

    public static void V(boolean enabled) {
        Log.d(TAG, "autoLogAppEvents " + enabled);
    }

    public static void j(g0_2 feature) {
        Log.d(TAG, "enable " + feature);
    }
}
