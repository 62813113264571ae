// Stand-in for an in-house permission check (lib.permissions.util; no package serves it): whether every given permission is granted, as g.e.b.g0.d.
package lib.permissions.util;

import android.content.Context;

import g.e.b.g0;

public final class PermissionChecker {

    public static boolean isGranted(Context context, String[] permissions) {
        return g0.d(context, permissions);
    }
}
