// Stand-in for a native decoder library (com.android.nativelib; its native code can't be had here): d hands the text on as it is and decodes nothing.
package com.android.nativelib;

import android.content.Context;

public class NativeLib {

    /** Returns data unchanged; mode is not used. */
    public static String d(Context context, String data, int mode) {
        return data;
    }
}
