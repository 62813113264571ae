// Stand-in for an in-house runtime-permission requester (g.e.b; no package serves it): checks with ContextCompat.checkSelfPermission (its notification permission with NotificationManagerCompat), asks through a headless fragment's permission request (the notification permission on the app's notification settings page) and answers its k callback.
package g.e.b;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class g0 {

    /** The notification "permission": granted when the app may post notifications, asked for on its notification settings page. */
    static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private g0(Context context) {
        this.context = context;
    }

    /** A requester for the given context. */
    public static g0 l(Context context) {
        return new g0(context);
    }

    /** A requester for the fragment's activity. */
    public static g0 m(Fragment fragment) {
        return new g0(fragment.requireActivity());
    }

    /** Adds one permission to ask for. */
    public g0 f(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /** Adds permissions to ask for. */
    public g0 g(String[] permissions) {
        for (String permission : permissions) {
            f(permission);
        }
        return this;
    }

    static boolean isGranted(Context context, String permission) {
        if (NOTIFICATION_SERVICE.equals(permission)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether every permission of every group is granted. */
    public static boolean d(Context context, String[]... groups) {
        for (String[] group : groups) {
            for (String permission : group) {
                if (!isGranted(context, permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Opens the app's settings page, where permissions that can no longer be asked for are granted. */
    public static void k(Context context, String[] permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Asks for the added permissions that are not yet granted and answers the callback. */
    public void h(k callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.b(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null) {
            answer(null, callback, permissions, denied);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.requested = new ArrayList<>(permissions);
        fragment.toAsk = denied;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "g0").commitAllowingStateLoss();
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void answer(Activity activity, k callback, List<String> requested, List<String> denied) {
        List<String> granted = new ArrayList<>(requested);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.b(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            if (activity != null) {
                for (String permission : denied) {
                    if (!NOTIFICATION_SERVICE.equals(permission)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        never = true;
                        break;
                    }
                }
            }
            callback.a(denied, never);
        }
    }

    /** Headless fragment that receives the permission result. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;
        k callback;
        List<String> requested = Collections.emptyList();
        List<String> toAsk = Collections.emptyList();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system without its request: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            if (toAsk.contains(NOTIFICATION_SERVICE)) {
                // notifications are switched on in the app's notification settings, not by a runtime request
                Intent intent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().getPackageName(), null));
                }
                startActivityForResult(intent, REQUEST_CODE);
                return;
            }
            requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            List<String> runtime = new ArrayList<>(toAsk);
            runtime.remove(NOTIFICATION_SERVICE);
            if (requestCode == REQUEST_CODE && !runtime.isEmpty()) {
                requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
            } else {
                onRequestPermissionsResult(requestCode, new String[0], new int[0]);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (String permission : toAsk) {
                if (!isGranted(requireContext(), permission)) {
                    denied.add(permission);
                }
            }
            k answerTo = callback;
            callback = null;
            answer(requireActivity(), answerTo, requested, denied);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
