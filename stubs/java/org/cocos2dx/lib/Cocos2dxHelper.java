// Stand-in for the cocos2d-x engine's helper (org.cocos2dx.lib), shipped with the engine and served by no
// registry. Values the app sets for the game are kept in the SharedPreferences file "Cocos2dxPrefsFile", where the
// engine's key-value store reads them.
package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;

public class Cocos2dxHelper {
    public static final String PREFS_NAME = "Cocos2dxPrefsFile";

    private static SharedPreferences preferences;

    static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringForKey(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
