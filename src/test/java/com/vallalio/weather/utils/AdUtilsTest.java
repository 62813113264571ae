/*
 * Drives AdUtils through its public calls against the ad library that AdTestSupport sets up. setUp
 * starts the server, registers places 17 and 3, and takes the front activity every test shows ads
 * in. Callbacks append short strings to events, and the tests wait on that list, the content
 * view's children, the latest toast or StubServer's record of served requests. The cache test
 * writes into AdUtils' private adCacheTime map to backdate a load instead of waiting half an hour.
 */
package com.vallalio.weather.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallalio.stubserver.StubServer;

import com.vallalio.weather.data.model.bean.AdConfigBean;
import com.vallalio.weather.data.model.bean.EcpmBean;
import com.vallalio.weather.helper.nativead.NativeAdView;
import com.vallaria.ad.AdTestSupport;
import com.vallaria.ad.main.YoYoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The app's ad entry: an interstitial shown the way the screens ask for it, an express ad in a
 * native slot, a reward ad that fails, and the 30-minute life of a loaded ad in AdUtils' cache.
 */
@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {
    /**
     * Places 17 and 3 are registered with the ad library in setUp; 99 is not, so a request for it
     * cannot load.
     */
    private static final int INTERSTITIAL = 17, EXPRESS = 3, UNSERVED = 99;

    /**
     * A copy-on-write list, because ad callbacks may add to it from other threads while the test
     * thread reads it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.startServer();
        AdTestSupport.startAdLibrary(AdTestSupport.PANGLE, INTERSTITIAL, EXPRESS);
        // Every test shows its ads in this activity.
        activity = AdTestSupport.frontActivity();
    }

    @Test
    public void anInterstitialAskedForByAScreenIsShownAndClosed() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The count before the show, so the ad's overlay is seen as exactly one extra child.
        int screenViews = content.getChildCount();
        AdUtils.showAd(activity, interstitial(), new AdUtils.AdCallback() {
            public void onShow2() { events.add("show"); }
            public void onFail(String msg) { events.add("fail " + msg); }
            public void onClick() { }
            public void onClose(EcpmBean ecpmBean, boolean isReward) { events.add("close"); }
            public void onReward(EcpmBean ecpmBean) { events.add("reward"); }
        });
        AdTestSupport.await(() -> events.contains("show"));
        // The interstitial also delivers onReward; both must have arrived by the time it shows.
        assertTrue(events.toString(), events.contains("show") && events.contains("reward"));
        assertEquals(screenViews + 1, content.getChildCount());
        // clickClose returns whether it found and clicked a close control.
        assertTrue(AdTestSupport.clickClose(content));
        AdTestSupport.await(() -> content.getChildCount() == screenViews);
        assertEquals(screenViews, content.getChildCount());
    }

    @Test
    public void aNativeSlotShowsAnExpressAdsOwnViewReportsTheShowAndClosesThroughItsDislike() throws Exception {
        // The slot becomes the activity's whole content, so the close control is searched only
        // inside it.
        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot);
        // Cleared so only this test's requests are searched below.
        StubServer.served().clear();
        AdUtils.showNativeAd(activity, slot, config(EXPRESS, 3), 300, false, null);
        // Served entries are the path followed by a space; an adReport request marks that the show
        // was reported.
        AdTestSupport.await(() -> StubServer.served().stream().anyMatch(r -> r.startsWith("/yy-monitor/router/adReport ")));
        assertTrue(StubServer.served().toString(), StubServer.served().stream().anyMatch(r -> r.startsWith("/yy-monitor/router/adReport ")));
        // The express ad fills the slot with its own view, not the app's NativeAdView.
        assertFalse(slot.getChildAt(0) instanceof NativeAdView);
        assertTrue(AdTestSupport.clickClose(slot));
        // Closing through the dislike hides the whole slot with GONE.
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void aRewardAdThatFailsToLoadSaysSoInAToast() throws Exception {
        // Type 4 at place 99, which the library cannot fill, so the load fails.
        AdUtils.showAd(activity, config(UNSERVED, 4), new AdUtils.AdCallback() {
            public void onShow2() { }
            public void onFail(String msg) { events.add("fail " + msg); }
            public void onClick() { }
            public void onClose(EcpmBean ecpmBean, boolean isReward) { }
            public void onReward(EcpmBean ecpmBean) { }
        });
        AdTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        // The failure is checked through the custom toast's text in android.R.id.message; events
        // only adds detail to a failure report.
        assertTrue(events.toString(), ShadowToast.showedCustomToast("内容加载失败", android.R.id.message));
    }

    @Test
    public void aLoadedAdIsReusedForThirtyMinutesAndLoadedAfresh() throws Exception {
        AdConfigBean config = interstitial();
        AdUtils.requestAd(activity, config, callback());
        AdTestSupport.await(() -> events.contains("loaded"));
        // The cache is keyed by place, here 17.
        YoYoAd loaded = AdUtils.getCachedAd(INTERSTITIAL);
        assertNotNull(events.toString(), loaded);

        // 29 minutes back is inside the 30-minute life, so requestAd keeps the same instance.
        cachedAt(System.currentTimeMillis() - 29 * 60 * 1000L);
        AdUtils.requestAd(activity, config, callback());
        assertSame(loaded, AdUtils.getCachedAd(INTERSTITIAL));

        // 31 minutes back is past the life, so getCachedAd answers null.
        cachedAt(System.currentTimeMillis() - 31 * 60 * 1000L);
        assertNull(AdUtils.getCachedAd(INTERSTITIAL));
        // Cleared so the wait below needs a new "loaded".
        events.clear();
        AdUtils.requestAd(activity, config, callback());
        AdTestSupport.await(() -> events.contains("loaded"));
        YoYoAd reloaded = AdUtils.getCachedAd(INTERSTITIAL);
        assertNotNull(events.toString(), reloaded);
        // A different instance shows the ad was loaded afresh, not revived from the cache.
        assertNotSame(loaded, reloaded);
    }

    /** An interstitial (type 2) at place 17 of the ad library, as the app's ad config hands it over. */
    private static AdConfigBean interstitial() {
        return config(INTERSTITIAL, 2);
    }

    /** A config of this type at this place of the ad library, as the app's ad config hands it over. */
    private static AdConfigBean config(int place, int adType) {
        // Id, ad id and place all take the same number; adCount 1 asks for a single ad.
        AdConfigBean config = new AdConfigBean();
        config.setId(place);
        config.setAdId(place);
        config.setAdPlace(place);
        config.setAdType(adType);
        config.setAdCount(1);
        return config;
    }

    private AdUtils.AdRequestCallback callback() {
        return new AdUtils.AdRequestCallback() {
            public void onSuccess() { events.add("loaded"); }
            public void onFail(String msg) { events.add("fail " + msg); }
        };
    }

    @SuppressWarnings("unchecked")
    private static void cachedAt(long time) throws Exception {
        // adCacheTime is a static map from place to load time, so field.get takes null; put
        // overwrites place 17's time.
        Field field = AdUtils.class.getDeclaredField("adCacheTime");
        field.setAccessible(true);
        ((Map<Integer, Long>) field.get(null)).put(INTERSTITIAL, time);
    }
}
