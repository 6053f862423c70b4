// Stand-in for cocos2d-x's Cocos2dxHelper (the engine is not rebuilt): the game's stored values,
// kept in the app's SharedPreferences.
package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;

public class Cocos2dxHelper {
    private static SharedPreferences preferences;

    static void init(Context context) {
        preferences = context.getSharedPreferences("Cocos2dxHelper", Context.MODE_PRIVATE);
    }

    public static boolean getBoolForKey(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void setBoolForKey(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
