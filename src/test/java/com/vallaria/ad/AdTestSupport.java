/*
 * Gives the ad tests their common setup. startServer prepares the device and sets the server's
 * URL, and startAdLibrary stores the ad config and initialises YoYoAdManager on it. frontActivity
 * gives a resumed activity, and await and clickClose drive the ad callbacks. startServer must
 * precede startAdLibrary so that the URL is set when the library starts.
 */
package com.vallaria.ad;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.vallalio.stubserver.StubServer;
import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.bean.AdSourceConfigListBean;
import com.vallaria.ad.gen.DaoSession;
import com.vallaria.ad.main.YoYoAdManager;
import com.vallaria.ad.utils.GreenDaoManager;
import com.vallaria.ad.utils.TimeUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Shared arrangement of the ad tests: the stand-in server, the ad library started on a config that
 * serves every position from one source, an activity in front, and waiting for the callbacks.
 */
public final class AdTestSupport {
    /**
     * The source id from which AdJobsTest serves every position.
     */
    public static final int PANGLE = 3;

    private AdTestSupport() {
    }

    /** The server runs for the whole test JVM: the app's network layer keeps the base URL it first reads. */
    public static void startServer() throws Exception {
        // utilcode handed the application on the main thread, as its content provider does on a device:
        // the ad sources the server's config names are initialised off it, on a network thread.
        Utils.init(RuntimeEnvironment.getApplication());
        // a device has an Android id; the attribution reports of ad shows carry it
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f0c1d2e3a4b6c7d");
        int port = StubServer.start(0);
        System.setProperty("qqtq.server.url", "http://127.0.0.1:" + port);
    }

    /**
     * Stores source `source` and one ad of it for each position (position type 2, running from
     * yesterday to tomorrow), then starts the ad library as the app does.
     */
    public static Application startAdLibrary(int source, int... positions) {
        Application app = RuntimeEnvironment.getApplication();
        GreenDaoManager.getInstance().init(app);
        DaoSession session = GreenDaoManager.getInstance().getDaoSession();
        // insertOrReplace lets each test's setUp store the same rows again without a duplicate-key
        // error.
        session.getAdSourceConfigListBeanDao().insertOrReplace(new AdSourceConfigListBean(source, source, "5001" + source));
        int today = TimeUtils.getDate();
        for (int position : positions) {
            session.getAdConfigListBeanDao().insertOrReplace(new AdConfigListBean(
                    (long) position, 9000L + position, "place_" + position, position, source, 2, 100, today - 1, today + 1));
        }
        YoYoAdManager.init(app, "oppo", false, Collections.emptySet(), "", null);
        return app;
    }

    public static Activity frontActivity() {
        // setup() takes the activity through create, start and resume, so it is the resumed front
        // activity.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Waits up to ten seconds and then returns without failing; callers assert afterwards, so
        // an unmet condition only shows there.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round runs 20 ms of main-looper time and then sleeps so that background threads
            // can progress.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Runs anything still queued after the condition held, such as callbacks posted together
        // with it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks the close mark of the stand-in "Ad" view shown in root.
     */
    public static boolean clickClose(View root) {
        // Matches a TextView whose text is exactly ×; contentEquals compares against any
        // CharSequence, styled text included.
        if (root instanceof TextView && "×".contentEquals(((TextView) root).getText())) {
            // performClick returns false when no click listener is set, and in that case the
            // search goes on to later views.
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The search is depth-first in child order, and the first view whose click was
                // handled ends it.
                if (clickClose(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
