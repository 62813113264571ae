// Stand-in for an in-house runtime-permission callback (permissions.lib.core; no package serves it).
package permissions.lib.core;

import java.util.List;

public interface OnPermissionCallback {

    /** The granted permissions; allGranted is true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The denied permissions; doNotAskAgain is true when some of them may no longer be asked for. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
