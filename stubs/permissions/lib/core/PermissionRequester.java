// Stand-in for an in-house runtime-permission requester (permissions.lib.core; no package serves it): the same requester as g.e.b.g0 under these names.
package permissions.lib.core;

import android.content.Context;

import java.util.List;

import g.e.b.g0;
import g.e.b.k;

public final class PermissionRequester {

    private final g0 requester;

    private PermissionRequester(Context context) {
        requester = g0.l(context);
    }

    public static PermissionRequester with(Context context) {
        return new PermissionRequester(context);
    }

    public PermissionRequester permission(String[] permissions) {
        requester.g(permissions);
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        requester.h(new k() {
            @Override
            public void a(List<String> permissions, boolean never) {
                callback.onDenied(permissions, never);
            }

            @Override
            public void b(List<String> permissions, boolean all) {
                callback.onGranted(permissions, all);
            }
        });
    }

    public static boolean isGranted(Context context, String[] permissions) {
        return g0.d(context, permissions);
    }

    public static void startPermissionActivity(Context context, String[] permissions) {
        g0.k(context, permissions);
    }
}
