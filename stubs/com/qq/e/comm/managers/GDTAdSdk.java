// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    /** Nothing to fetch; the placeholder ads need no app id. */
    public static void init(Context context, String appId) {
    }
}
