// Stand-in for an in-house status-bar helper (com.dollkey.hdownload; no package serves it): the system status bar height.
package com.dollkey.hdownload.util.status;

import android.content.Context;
import android.content.res.Resources;

public class StatusBarUtil {

    /** The status bar height in pixels, 0 when the system does not define it. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
