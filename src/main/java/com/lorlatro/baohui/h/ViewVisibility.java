/*
 * Holds null-safe helpers that show or hide a view, along with byte constants for follow modes.
 */
package com.lorlatro.baohui.h;

import android.view.View;

public class ViewVisibility {
    public static byte FOLLOW_MODE_NONE = 0;
    public static byte FOLLOW_MODE_SCROLL_DOWN = 1;
    public static byte FOLLOW_MODE_CONDITIONAL_SCROLL_DOWN = 2;
    public static byte FOLLOW_MODE_CONDITIONAL_SCROLL = 3;

    public static void show(View v) {
        if (v == null) {
            return;
        }

        v.setVisibility(View.VISIBLE);
    }

    public static void hide(View v) {
        if (v == null) {
            return;
        }

        // GONE removes the view from the layout, so it takes up no space, unlike INVISIBLE.
        v.setVisibility(View.GONE);
    }
}
