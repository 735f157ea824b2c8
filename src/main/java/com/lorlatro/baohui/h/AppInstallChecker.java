/*
 * Checks whether any installed activity answers a view intent for a link.
 */
package com.lorlatro.baohui.h;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppInstallChecker {
    /**
     * Whether an installed app handles the given link.
     */
    public static boolean canHandle(Context context, String uri) {
        // The string is parsed as a URI; any activity resolving this ACTION_VIEW intent, queried
        // with no flags, makes the answer true.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
