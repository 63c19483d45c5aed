/*
 * Keeps string values in one private preferences file, bhz, shared by every caller, so keys such
 * as token are app-wide.
 */
package com.synovex.bhz.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("bhz", Context.MODE_PRIVATE);
    }

    public static void setSharedPreferencesData(Context context, String key, String value) {
        // apply saves to disk later, but the next read in this process already sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }

    /** An empty string when nothing is stored under the key. */
    public static String getSharedPreferencesData(Context context, String key) {
        return preferences(context).getString(key, "");
    }
}
