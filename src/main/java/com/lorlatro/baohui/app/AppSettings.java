package com.lorlatro.baohui.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings: the first-launch flag, kept in SharedPreferences, and the activity left
 * waiting when no network let the splash move on.
 */
public class AppSettings {
    private static final String PREFS = "app_settings";
    private static final String KEY_FIRST_LAUNCH = "first_launch";

    public static Activity currentActivity;

    public static boolean isFirstLaunch(Context context) {
        return prefs(context).getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(Context context, boolean firstLaunch) {
        prefs(context).edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
