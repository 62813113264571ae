/*
 * Drives the ad library's factories through whole ad lifecycles and records each listener or
 * callback call as a string in events, which the tests await and then inspect. setUp starts the
 * local server and the ad library with the six request codes below, takes the front activity,
 * gives it a FrameLayout as content and gets the shared factory, which tearDown destroys. Most
 * tests request an ad, await "show", press its close through AdTestSupport.clickClose and await
 * the closing event. Others build one source factory directly, drive the own-platform native ad,
 * or reach package-private listener classes by reflection.
 */
package com.vallaria.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dollkey.hdownload.util.HRxBus;
import com.google.gson.Gson;
import com.vallalio.stubserver.StubServer;
import com.vallaria.ad.baidu.BaiduAdFactory;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.AdFactory;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.ks.KSAdFactory;
import com.vallaria.ad.main.DislikeInteractionCallback;
import com.vallaria.ad.main.IAdBannerListener;
import com.vallaria.ad.main.IAdBannerListener_;
import com.vallaria.ad.main.IAdInteractionListener;
import com.vallaria.ad.main.IAdRewardVideoListener;
import com.vallaria.ad.main.IAdRewardVideoListener_;
import com.vallaria.ad.main.IAdSplashListener;
import com.vallaria.ad.main.IAdView;
import com.vallaria.ad.main.SplashAdapter;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoAdManager;
import com.vallaria.ad.mbridge.MbAdFactory;
import com.vallaria.ad.oppo.OppoAdFactoty;
import com.vallaria.yoyoplat.bean.AdInfoBean;
import com.vallaria.yoyoplat.sdk.YYNative;
import com.vallaria.yoyoplat.sdk.YYNativeResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each ad job through YoYoAdManager.getAdFactory, served by the Pangle stand-in, up to the show and
 * close callbacks the app listens for.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * Each test passes the same constant as both ad type and request code, so event strings built
     * from adType name the ad they came from.
     */
    private static final int SPLASH = 1, BANNER = 21, EXPRESS = 3, INTERSTITIAL = 17, INTERSTITIAL_2 = 18, REWARD = 25;

    /**
     * A CopyOnWriteArrayList lets callbacks add entries while await and the assertions iterate the
     * list, without a ConcurrentModificationException.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;
    private AdFactory factory;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.startServer();
        AdTestSupport.startAdLibrary(AdTestSupport.PANGLE, SPLASH, BANNER, EXPRESS, INTERSTITIAL, INTERSTITIAL_2, REWARD);
        activity = AdTestSupport.frontActivity();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // getAdFactory may return null, and every test uses this factory, so setup fails here
        // instead of in each test.
        factory = YoYoAdManager.getAdFactory(activity);
        assertNotNull(factory);
    }

    @After
    public void tearDown() {
        factory.destroy();
    }

    @Test
    public void splashIsShownInItsContainerAndDismissed() throws Exception {
        factory.setAdSplashListener(new SplashAdapter(new IAdSplashListener() {
            public void adClick(int adType, SdkInfo sdkInfo) { events.add("click"); }
            public void adDismissed(int adType, boolean clicked, SdkInfo sdkInfo) { events.add("dismissed"); }
            public void adFail(int adType, SdkInfo sdkInfo, String reason) { events.add("fail " + reason); }
            public void adReady(int adType, SdkInfo sdkInfo) { events.add("ready"); }
            public boolean adReadyShow(int adType, SdkInfo sdkInfo) { return true; }
            public void adShow(int adType, SdkInfo sdkInfo) { events.add("show"); }
            public void adTick(int adType, SdkInfo sdkInfo, View adView, Long millisUntilFinished) { }
            public void startRequestAd(int adType, SdkInfo sdkInfo, int expressWidth) { }
        }));
        // adReadyShow answers true, so the splash is shown in container, and the close pressed
        // there must lead to adDismissed.
        factory.getSplash(activity, SPLASH, 1, container, new View(activity), 1.0, 5000, 0);
        AdTestSupport.await(() -> events.contains("show"));
        AdTestSupport.clickClose(container);
        AdTestSupport.await(() -> events.contains("dismissed"));
        assertTrue(events.toString(), events.contains("show") && events.contains("dismissed"));
    }

    @Test
    public void aSplashCountdownTickIsNotReportedAsAClick() {
        // The factory-wide callback is static, so it is set only around the single adTick call and
        // cleared in finally; otherwise later tests would still report to it.
        AdFactory.setAdFactoryCallBack(new AdFactory.AdFactoryCallBack() {
            public void adSuccess(int requestCode, SdkInfo sdkInfo) { }
            public void adClick(int requestCode, SdkInfo sdkInfo) { events.add("global click"); }
            public void adShow(int requestCode, SdkInfo sdkInfo) { }
        });
        try {
            // A tick with 4 ms left goes through a SplashAdapter with no listener; the test passes
            // only if nothing reaches events, above all no "global click".
            new SplashAdapter(null).adTick(SPLASH, new SdkInfo(), null, 4L);
        } finally {
            AdFactory.setAdFactoryCallBack(null);
        }
        assertTrue(events.toString(), events.isEmpty());
    }

    @Test
    public void bannerIsShownAndClosed() throws Exception {
        factory.setAdBannerListener(new IAdBannerListener() {
            public void startRequestAd(int adType, SdkInfo sdkInfo, int n) { }
            public void adClick(SdkInfo sdkInfo, int requestCode) { events.add("click"); }
            public void adDismissed(SdkInfo sdkInfo, int requestCode) { events.add("dismissed"); }
            public void adFail(SdkInfo sdkInfo, int requestCode, String reason) { events.add("fail " + reason); }
            public void adShow(SdkInfo sdkInfo, int requestCode) { events.add("show"); }
            public void adSuccess(SdkInfo sdkInfo, int requestCode) { events.add("success"); }
            public Activity getActivity() { return activity; }
            public void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String msg) { events.add("dislike"); }
        });
        factory.getBanner(BANNER, BANNER, container, 300, 75);
        AdTestSupport.await(() -> events.contains("show"));
        AdTestSupport.clickClose(container);
        // Closing a banner can end either in adDismissed or in adDislikeSelected, so the wait and
        // the assertion accept either one.
        AdTestSupport.await(() -> events.contains("dismissed") || events.contains("dislike"));
        assertTrue(events.toString(), events.contains("show") && (events.contains("dismissed") || events.contains("dislike")));
    }

    @Test
    public void expressAdIsShownAndClosedThroughItsDislike() throws Exception {
        factory.setAdView(new IAdView() {
            public void adSuccess(SdkInfo sdkInfo, int adType, long requestId, List<YoYoAd> list) {
                // Only the first ad of the list is used: its dislike is bound before exposure and
                // before its view joins container, so the close pressed there reaches onSelected
                // and records "closed".
                YoYoAd ad = list.get(0);
                ad.bindDislike(activity, new DislikeInteractionCallback() {
                    public void onShow() { }
                    public void onSelected(int position, String value, boolean enforce) { events.add("closed"); }
                    public void onCancel() { }
                });
                ad.exposure(container);
                container.addView(ad.getView());
            }
            public void adFail(SdkInfo sdkInfo, int adType, long requestId, String error) { events.add("fail " + error); }
            public void adShow(SdkInfo sdkInfo, int adType, long requestId) { events.add("show"); }
            public void onAdClick(SdkInfo sdkInfo, int adType, long requestId, View view) { events.add("click"); }
            public void startRequestAd(int adType, SdkInfo sdkInfo, int number) { }
        });
        factory.getExpressAd(EXPRESS, EXPRESS, 1, 300);
        AdTestSupport.await(() -> events.contains("show"));
        AdTestSupport.clickClose(container);
        AdTestSupport.await(() -> events.contains("closed"));
        assertTrue(events.toString(), events.contains("show") && events.contains("closed"));
    }

    @Test
    public void interstitialsAreShownAndDismissed() throws Exception {
        factory.setAdInteractionListener(new IAdInteractionListener() {
            public void adReady(SdkInfo sdkInfo, int adType, YoYoAd yoYoAd) {
                // Each ready ad gets a Callback before it is shown, so both the listener's events
                // and the callback's "callback" events get recorded for the same ad.
                yoYoAd.addCallback(callback(adType));
                yoYoAd.show(activity);
            }
            public void adFail(SdkInfo sdkInfo, int adType, String msg) { events.add(adType + " fail " + msg); }
            public void adShow(SdkInfo sdkInfo, int adType) { events.add(adType + " show"); }
            public void adClick(SdkInfo sdkInfo, int adType) { }
            public void adDismissed(SdkInfo sdkInfo, int adType) { events.add(adType + " dismissed"); }
            public void startRequestAd(int adType, SdkInfo sdkInfo, int number) { }
        });
        factory.getInteraction(INTERSTITIAL, INTERSTITIAL);
        AdTestSupport.await(() -> events.contains(INTERSTITIAL + " show"));
        // Interstitials are shown in the activity rather than in container, so the close is looked
        // for under the activity's content view.
        AdTestSupport.clickClose(activity.findViewById(android.R.id.content));
        AdTestSupport.await(() -> events.contains(INTERSTITIAL + " dismissed"));

        // The second interstitial path starts only after the first ad is dismissed, so the two
        // ads' events never interleave.
        factory.getInteraction2(INTERSTITIAL_2, INTERSTITIAL_2);
        AdTestSupport.await(() -> events.contains(INTERSTITIAL_2 + " show"));
        AdTestSupport.clickClose(activity.findViewById(android.R.id.content));
        AdTestSupport.await(() -> events.contains(INTERSTITIAL_2 + " dismissed"));

        // Each interstitial kind must have both listener events and both callback events; a
        // missing callback event fails even when the listener saw the show and the dismiss.
        for (int id : new int[]{INTERSTITIAL, INTERSTITIAL_2}) {
            assertTrue(events.toString(), events.contains(id + " show") && events.contains(id + " dismissed")
                    && events.contains(id + " callback show") && events.contains(id + " callback dismissed"));
        }
    }

    @Test
    public void rewardVideoIsShownRewardedAndClosed() throws Exception {
        factory.setAdRewardVideoListener(new IAdRewardVideoListener() {
            public void adSuccess(SdkInfo sdkInfo, int adType, YoYoAd yoYoAd) {
                yoYoAd.addCallback(callback(adType));
                yoYoAd.show(activity);
            }
            public void adFail(SdkInfo sdkInfo, int adType, String msg) { events.add("fail " + msg); }
            public void adShow(SdkInfo sdkInfo, int adType) { events.add("show"); }
            public void adClick(SdkInfo sdkInfo, int adType) { }
            public void adClose(SdkInfo sdkInfo, int adType) { events.add("close"); }
            public void adSkip(SdkInfo sdkInfo, int adType) { }
            public void adRewardVerify(SdkInfo sdkInfo, int adType, List<?> data) { events.add("reward"); }
            public void startRequestAd(int adType, SdkInfo sdkInfo, int requestTimes) { }
        });
        factory.getRewardVideo(REWARD, REWARD, "user", "coin", 1, false);
        AdTestSupport.await(() -> events.contains("show"));
        AdTestSupport.clickClose(activity.findViewById(android.R.id.content));
        AdTestSupport.await(() -> events.contains("close"));
        // Only presence is checked, not order, so a reward recorded after the close still passes.
        assertTrue(events.toString(), events.contains("show") && events.contains("reward") && events.contains("close"));
    }

    @Test
    public void anOwnPlatformAppAdReportsItsShowClickDownloadAndInstallToTheAdServer() throws Exception {
        // The request id 42 is used three times: in this constructor, in setRequestId and in the
        // bus action's "_42" suffix.
        YYNative yyNative = new YYNative(activity, 3, 1, 42L);
        // The answer holds one app ad with id 7 and key k7, the same pair that dots() filters on.
        AdInfoBean answer = new Gson().fromJson("{\"code\":\"0\",\"data\":{\"adList\":[{\"id\":\"7\",\"key\":\"k7\",\"cType\":1,"
                + "\"app\":{\"appname\":\"Game\",\"packageName\":\"com.example.game\",\"deeplinkUrl\":\"http://127.0.0.1/game.apk\"}}]}}", AdInfoBean.class);
        YYNativeResponse ad = yyNative.rebuildData(answer).get(0);
        ad.setRequestId(42L);
        // The record is cleared after the ad is built, so only requests caused by the exposure,
        // the click and the posted steps are counted.
        StubServer.served().clear();
        ad.onExposed(container);
        ad.handleClick(container);
        // Each step is posted as its own action; together with the exposure and the click that
        // makes six actions, matched by the six report codes below.
        for (String step : new String[]{"DLE_START", "DLE_SUCCESS", "INSTALL_START", "INSTALL_SUCCESS"}) {
            HRxBus.getInstance().post("HRxBus.action.DownLoadService_Install_42", "com.dollkey.hdownload.DownLoadNormalService.action.ACTION_" + step);
        }
        // The exact list is compared only after six reports have arrived; dots() sorts them, so
        // their arrival order does not matter.
        AdTestSupport.await(() -> dots().size() == 6);
        assertEquals(List.of("10000", "10001", "10002", "10003", "10004", "10005"), dots());
        yyNative.destroy();
    }

    @Test
    public void aKsSplashSkippedWithTheHostButtonIsDismissedOnce() throws Exception {
        KSAdFactory ks = new KSAdFactory(activity);
        ks.setAdSplashListener(splashListener(true));
        View skip = new View(activity);
        // The host's own skip view is handed to the KS factory; the count is taken straight after
        // performClick, and exactly one "dismissed" entry must be there.
        ks.getSplashAd(activity, SPLASH, SPLASH, 1L, "5001", container, skip, 1.0, false, 0, 1, 0);
        AdTestSupport.await(() -> events.contains("show"));
        skip.performClick();
        assertEquals(events.toString(), 1, events.stream().filter(e -> e.startsWith("dismissed")).count());
        ks.destroy();
    }

    @Test
    public void aSplashTheListenerRefusesIsNotShown() throws Exception {
        // Both factories get the same check; events is cleared and each factory destroyed inside
        // the loop, so one source's entries never count for the other.
        for (EmptyAdFactory source : new EmptyAdFactory[] {new MbAdFactory(activity), new BaiduAdFactory(activity)}) {
            events.clear();
            source.setAdSplashListener(splashListener(false));
            source.getSplashAd(activity, SPLASH, SPLASH, 1L, "unit_place", container, new View(activity), 1.0, false, 0, 1, 0);
            AdTestSupport.await(() -> events.contains("asked"));
            assertTrue(source + " " + events, events.contains("asked") && !events.contains("show"));
            // Besides no "show" event, the refused splash must not have added any view to
            // container.
            assertEquals(source.toString(), 0, container.getChildCount());
            source.destroy();
        }
    }

    @Test
    public void anOppoRewardVideoAskedToReportOnceCachedIsReportedLoaded() throws Exception {
        OppoAdFactoty oppo = new OppoAdFactoty(activity);
        oppo.setAdRewardVideoListener(new IAdRewardVideoListener_() {
            // Only success and failure are recorded, so after the first entry arrives the list
            // must be exactly one success; a failure arriving first fails the assertion.
            public void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId, YoYoAd yoYoAd) { events.add("success"); }
            public void adFail(SdkInfo sdkInfo, int requestCode, long requestId, String err) { events.add("fail " + err); }
            public void adShow(SdkInfo sdkInfo, int requestCode, long requestId) { }
            public void adClick(SdkInfo sdkInfo, int requestCode, long requestId) { }
            public void adClose(SdkInfo sdkInfo, int requestCode, long requestId) { }
            public void adSkip(SdkInfo sdkInfo, int requestCode, long requestId) { }
            public void adRewardVerify(SdkInfo sdkInfo, int requestCode, long requestId, List<?> list) { }
        });
        oppo.getRewardVideo(REWARD, REWARD, 1L, "place_oppo", "coin", "", 1, true, 1, 0);
        AdTestSupport.await(() -> !events.isEmpty());
        assertEquals("[success]", events.toString());
        oppo.destroy();
    }

    @Test
    public void aBannerSourceAskingForTheActivityWithNoBannerListenerSetGetsNull() throws Exception {
        // The three listener classes are package-private, so their constructors are looked up by
        // name and opened with setAccessible before use.
        Class<?> sourceClass = Class.forName("com.vallaria.ad.confusion.AdFactorySourceListener");
        Constructor<?> source = sourceClass.getDeclaredConstructor(AdFactory.class, int.class, String.class, String.class,
                int.class, long.class, ViewGroup.class, int.class, int.class, int.class);
        Class<?> bannerClass = Class.forName("com.vallaria.ad.confusion.AdFactoryBannerListener");
        Constructor<?> banner = bannerClass.getDeclaredConstructor(sourceClass, List.class);
        Constructor<?> retry = Class.forName("com.vallaria.ad.confusion.AdFactoryRetryListener").getDeclaredConstructor(bannerClass);
        source.setAccessible(true);
        banner.setAccessible(true);
        retry.setAccessible(true);
        // The banner listener is built with an empty list, and neither the test nor setUp set a
        // banner listener on factory.
        Object first = banner.newInstance(source.newInstance(factory, BANNER, "", "", BANNER, 1L, container, 300, 75, 0), new ArrayList<>());
        // getActivity on the retry listener reads outer.outer.factory.mAdBannerListener, which is
        // null here, so it returns null instead of throwing.
        assertNull(((IAdBannerListener_) retry.newInstance(first)).getActivity());
        assertNull(((IAdBannerListener_) first).getActivity());
    }

    /** Records a splash's events; adReadyShow is recorded as "asked" and answers show. */
    private IAdSplashListener splashListener(boolean show) {
        return new IAdSplashListener() {
            public void adClick(int adType, SdkInfo sdkInfo) { events.add("click"); }
            // The clicked flag is appended, so the KS test counts dismissals by the "dismissed"
            // prefix whether or not the ad was clicked.
            public void adDismissed(int adType, boolean clicked, SdkInfo sdkInfo) { events.add("dismissed " + clicked); }
            public void adFail(int adType, SdkInfo sdkInfo, String reason) { events.add("fail " + reason); }
            public void adReady(int adType, SdkInfo sdkInfo) { events.add("ready"); }
            public boolean adReadyShow(int adType, SdkInfo sdkInfo) { events.add("asked"); return show; }
            public void adShow(int adType, SdkInfo sdkInfo) { events.add("show"); }
            public void adTick(int adType, SdkInfo sdkInfo, View adView, Long millisUntilFinished) { }
            public void startRequestAd(int adType, SdkInfo sdkInfo, int expressWidth) { }
        };
    }

    /** The report types of ad 7's dots the stand-in server was sent. */
    private static List<String> dots() {
        // Only requests to the dotByPnames route that carry ad 7's id and key are kept; the regex
        // reduces each to its reportTypeCode digits and the codes are sorted.
        return StubServer.served().stream().filter(r -> r.startsWith("/router/V100/dotByPnames ") && r.contains("id=7, key=k7"))
                .map(r -> r.replaceAll(".*reportTypeCode=(\\d+).*", "$1")).sorted().collect(Collectors.toList());
    }

    private YoYoAd.Callback callback(int adType) {
        // Entries use the adType given to callback() rather than each method's type argument, so
        // they match the strings that the interstitial and reward tests expect.
        return new YoYoAd.Callback() {
            public void adShow(SdkInfo sdkInfo, int type, long requestId) { events.add(adType + " callback show"); }
            public void adDismissed(SdkInfo sdkInfo, int type, long requestId) { events.add(adType + " callback dismissed"); }
            public void adFail(SdkInfo sdkInfo, int type, long requestId, String errMsg) { events.add(adType + " callback fail"); }
            public void onAdClick(SdkInfo sdkInfo, int type, long requestId, View adView) { }
            public void onRewardVerify(SdkInfo sdkInfo, int type, long requestId) { events.add(adType + " callback reward"); }
        };
    }
}
