/*
 * Holds device identity strings in static fields that collectDeviceInfo fills from Settings and
 * Build, and that LoginPresenter reads when it builds its form. It also has a helper that marks
 * one view as selected among its siblings.
 */
package com.lorlatro.baohui.h;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

public class DeviceInfo {
    public static String androidId;
    public static String osVersion;
    public static String model;
    public static String brand;
    public static String display;

    /**
     * Must be called before any reader needs the values; until then each field is null.
     */
    public static void collectDeviceInfo(Context context  ) {
        androidId  = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        osVersion  = android.os.Build.VERSION.RELEASE;
        model      = Build.MODEL;
        brand      = Build.BRAND;
        display    = Build.DISPLAY;
    }

    /**
     * The view's parent must be a ViewGroup, or the cast fails; a view that has no parent causes a
     * NullPointerException.
     */
    public static void setOnlySelected(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // Compares references, so exactly one child, the view that was passed in, ends up
            // selected, and every sibling is cleared.
            if (view == child) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
    }
}
