/*
 * Starts an activity by class as the root of a new task, clearing any existing task first.
 */
package com.lorlatro.baohui.h;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {
    public static void startActivity(Context context, Class<?> cls){
        Intent intent = new Intent(context, cls);

        // setFlags replaces any flags already set, and addFlags then adds NEW_TASK, because
        // CLEAR_TASK takes effect only together with NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }
}
