/*
 * Runs every ad job the app uses (splash, banner, express, two interstitial kinds and reward
 * video) through the factory YoYoAdManager hands out, with the ad sources served by the local
 * StubServer. setUp stores one ad per position, starts the library, and puts an activity in front
 * with a FrameLayout as its content. Each test registers a listener that writes short strings into
 * events, starts a job, waits for the show, clicks the ad's close mark and then waits for the
 * close. The last test drives the platform's own native ad directly and checks the report requests
 * the server received. The factory is destroyed after each test.
 */
package com.vallaria.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.dollkey.hdownload.util.HRxBus;
import com.google.gson.Gson;
import com.vallalio.stubserver.StubServer;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.AdFactory;
import com.vallaria.ad.main.DislikeInteractionCallback;
import com.vallaria.ad.main.IAdBannerListener;
import com.vallaria.ad.main.IAdInteractionListener;
import com.vallaria.ad.main.IAdRewardVideoListener;
import com.vallaria.ad.main.IAdSplashListener;
import com.vallaria.ad.main.IAdView;
import com.vallaria.ad.main.SplashAdapter;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoAdManager;
import com.vallaria.yoyoplat.bean.AdInfoBean;
import com.vallaria.yoyoplat.sdk.YYNative;
import com.vallaria.yoyoplat.sdk.YYNativeResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Each ad job through YoYoAdManager.getAdFactory, served by the Pangle stand-in, up to the show and
 * close callbacks the app listens for.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * Position ids, each stored by setUp with one ad of source PANGLE; the jobs pass the id in
     * both of their first two arguments.
     */
    private static final int SPLASH = 1, BANNER = 21, EXPRESS = 3, INTERSTITIAL = 17, INTERSTITIAL_2 = 18, REWARD = 25;

    /**
     * Callbacks add to it while the test thread reads it through contains and toString, which a
     * CopyOnWriteArrayList allows without ConcurrentModificationException.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;
    private AdFactory factory;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        // The server comes first, so its base-URL property is already set when YoYoAdManager.init
        // inside startAdLibrary reads it.
        AdTestSupport.startServer();
        AdTestSupport.startAdLibrary(AdTestSupport.PANGLE, SPLASH, BANNER, EXPRESS, INTERSTITIAL, INTERSTITIAL_2, REWARD);
        activity = AdTestSupport.frontActivity();
        container = new FrameLayout(activity);
        // Views added to the container are then attached to the activity's window inside
        // android.R.id.content, where the interstitial and reward tests search for the close mark.
        activity.setContentView(container);
        factory = YoYoAdManager.getAdFactory(activity);
        // A null factory fails here, before any test body runs.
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
        factory.getSplash(activity, SPLASH, 1, container, new View(activity), 1.0, 5000, 0);
        // await gives up silently after ten seconds; the assertTrue below is what fails, and its
        // message is the collected events, such as a fail reason.
        AdTestSupport.await(() -> events.contains("show"));
        // Clicks the first × text found in the container, which is expected to end the splash with
        // adDismissed.
        AdTestSupport.clickClose(container);
        AdTestSupport.await(() -> events.contains("dismissed"));
        assertTrue(events.toString(), events.contains("show") && events.contains("dismissed"));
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
        // A closed banner may report either adDismissed or adDislikeSelected, and either one
        // counts.
        AdTestSupport.await(() -> events.contains("dismissed") || events.contains("dislike"));
        assertTrue(events.toString(), events.contains("show") && (events.contains("dismissed") || events.contains("dislike")));
    }

    @Test
    public void expressAdIsShownAndClosedThroughItsDislike() throws Exception {
        factory.setAdView(new IAdView() {
            // Here the test places the ad itself: it binds the dislike handler, exposes the ad on
            // the container and adds its view; list.get(0) throws if the list is empty.
            public void adSuccess(SdkInfo sdkInfo, int adType, long requestId, List<YoYoAd> list) {
                YoYoAd ad = list.get(0);
                ad.bindDislike(activity, new DislikeInteractionCallback() {
                    public void onShow() { }
                    // The close mark of an express ad is expected to end in this dislike
                    // selection, which is recorded as closed.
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
                // Each ready interstitial also gets its own callback, so both the listener's
                // events and the callback's events are recorded for it.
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
        // The search starts at the window's content root rather than the container, so a close
        // mark placed anywhere in the activity's content is found.
        AdTestSupport.clickClose(activity.findViewById(android.R.id.content));
        AdTestSupport.await(() -> events.contains(INTERSTITIAL + " dismissed"));

        // The second interstitial goes to the same listener; the adType prefix keeps its events
        // apart from the first one's.
        factory.getInteraction2(INTERSTITIAL_2, INTERSTITIAL_2);
        AdTestSupport.await(() -> events.contains(INTERSTITIAL_2 + " show"));
        AdTestSupport.clickClose(activity.findViewById(android.R.id.content));
        AdTestSupport.await(() -> events.contains(INTERSTITIAL_2 + " dismissed"));

        // Each id needs show and dismissed both from the listener and from its per-ad callback.
        for (int id : new int[]{INTERSTITIAL, INTERSTITIAL_2}) {
            assertTrue(events.toString(), events.contains(id + " show") && events.contains(id + " dismissed")
                    && events.contains(id + " callback show") && events.contains(id + " callback dismissed"));
        }
    }

    @Test
    public void rewardVideoIsShownRewardedAndClosed() throws Exception {
        factory.setAdRewardVideoListener(new IAdRewardVideoListener() {
            public void adSuccess(SdkInfo sdkInfo, int adType, YoYoAd yoYoAd) {
                // As with the interstitials, the ad gets a callback and is shown at once from
                // adSuccess.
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
        // Passes once show, the reward verification and close have all been recorded by the
        // listener.
        assertTrue(events.toString(), events.contains("show") && events.contains("reward") && events.contains("close"));
    }

    @Test
    public void anOwnPlatformAppAdReportsItsShowClickDownloadAndInstallToTheAdServer() throws Exception {
        // The 42 here matches the request id set below and the suffix of the bus action name.
        YYNative yyNative = new YYNative(activity, 3, 1, 42L);
        // A server answer with one app ad, id 7 and key k7, which the dots filter keys on.
        AdInfoBean answer = new Gson().fromJson("{\"code\":\"0\",\"data\":{\"adList\":[{\"id\":\"7\",\"key\":\"k7\",\"cType\":1,"
                + "\"app\":{\"appname\":\"Game\",\"packageName\":\"com.example.game\",\"deeplinkUrl\":\"http://127.0.0.1/game.apk\"}}]}}", AdInfoBean.class);
        YYNativeResponse ad = yyNative.rebuildData(answer).get(0);
        ad.setRequestId(42L);
        // Clears the server's request log so that only the reports sent from here on are counted.
        StubServer.served().clear();
        ad.onExposed(container);
        ad.handleClick(container);
        for (String step : new String[]{"DLE_START", "DLE_SUCCESS", "INSTALL_START", "INSTALL_SUCCESS"}) {
            // Posts the four download and install steps on the bus action for request 42, each as
            // the action string ending in that step.
            HRxBus.getInstance().post("HRxBus.action.DownLoadService_Install_42", "com.dollkey.hdownload.DownLoadNormalService.action.ACTION_" + step);
        }
        // The exposure, the click and the four bus steps are six events, and six ad-7 reports are
        // awaited.
        AdTestSupport.await(() -> dots().size() == 6);
        // dots sorts the codes, so the order in which the reports arrive does not matter; all six
        // have five digits, so string order equals numeric order.
        assertEquals(List.of("10000", "10001", "10002", "10003", "10004", "10005"), dots());
        yyNative.destroy();
    }

    /** The report types of ad 7's dots the stand-in server was sent. */
    private static List<String> dots() {
        return StubServer.served().stream().filter(r -> r.startsWith("/router/V100/dotByPnames ") && r.contains("id=7, key=k7"))
                .map(r -> r.replaceAll(".*reportTypeCode=(\\d+).*", "$1")).sorted().collect(Collectors.toList());
    }

    /**
     * The events are labelled with the adType given here, not with the type the ad reports, so
     * they match the ids the test asserts on.
     */
    private YoYoAd.Callback callback(int adType) {
        return new YoYoAd.Callback() {
            public void adShow(SdkInfo sdkInfo, int type, long requestId) { events.add(adType + " callback show"); }
            public void adDismissed(SdkInfo sdkInfo, int type, long requestId) { events.add(adType + " callback dismissed"); }
            public void adFail(SdkInfo sdkInfo, int type, long requestId, String errMsg) { events.add(adType + " callback fail"); }
            public void onAdClick(SdkInfo sdkInfo, int type, long requestId, View adView) { }
            public void onRewardVerify(SdkInfo sdkInfo, int type, long requestId) { events.add(adType + " callback reward"); }
        };
    }
}
