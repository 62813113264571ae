/*
 * Checks that three callers start their services, and that the manifest declares each one. Each
 * test triggers a caller, then calls nextStarted to take the next started-service intent from the
 * Robolectric shadow of the application. It then checks the intent's extras or runs the service
 * itself. nextStarted consumes one queued intent per call, so each test reads the services it
 * triggered in the order they were started. The countdown test also subscribes to the process-wide
 * HRxBus under the service's tag and unregisters before asserting.
 */
package com.vallalio.weather.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dollkey.hdownload.serv.DownLoadNormalService;
import com.dollkey.hdownload.util.HRxBus;
import com.google.gson.Gson;
import com.vallaria.ad.main.PermissionSettings;
import com.vallaria.ad.service.RequestService;
import com.vallaria.yoyoplat.bean.ARequestBean;
import com.vallaria.yoyoplat.bean.AdInfoBean;
import com.vallaria.yoyoplat.bean.TrialEvent;
import com.vallaria.yoyoplat.sdk.NativeResponseImpl;
import com.vallaria.yoyoplat.serv.CountdownService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The services start as their callers start them, and the manifest declares each one.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesStartTest {

    /**
     * Pops the oldest intent queued by startService and fails when none was queued. It then checks
     * that the intent's component names the expected class. A non-null result from resolveService
     * shows that the merged manifest Robolectric reads declares the service.
     */
    private Intent nextStarted(Application app, Class<?> service) {
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull(service.getSimpleName() + " was not started", intent);
        assertEquals(service.getName(), intent.getComponent().getClassName());
        assertNotNull(service.getSimpleName() + " is not in the manifest",
                app.getPackageManager().resolveService(intent, 0));
        return intent;
    }

    /** Uploading ad statistics (AdFactory.destroy) starts RequestService in the foreground for a moment. */
    @Test
    public void requestServiceRunsBrieflyInForeground() {
        Application app = RuntimeEnvironment.getApplication();
        // Enabled before anything is started, so the foreground assertion below is made with
        // notifications allowed.
        PermissionSettings.setCanUseNotification(true);
        RequestService.newInstance(app, RequestService.FLAG_STATISTICS_REPORT);

        Intent intent = nextStarted(app, RequestService.class);
        assertEquals(RequestService.FLAG_STATISTICS_REPORT, intent.getIntExtra("flag", 0));
        // create() runs only onCreate. Because the assertion follows it directly, the foreground
        // start and its removal both happen during creation.
        RequestService service = Robolectric.buildService(RequestService.class, intent).create().get();
        // the default notification id 1542 is removed right after startForeground
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    /** An install start runs the trial countdown, which ticks on the bus under its tag. */
    @Test
    public void countdownServiceTicksOnTheBus() {
        Application app = RuntimeEnvironment.getApplication();
        CountdownService.startServer(app, new TrialEvent(2500, 1, 600000L));
        Intent intent = nextStarted(app, CountdownService.class);

        List<TrialEvent> ticks = new ArrayList<>();
        // Subscribed before the service runs, so ticks sent during startCommand or the idle below
        // are not missed.
        Observable<TrialEvent> bus = HRxBus.getInstance().register(CountdownService.TAG);
        bus.subscribe(ticks::add);
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        Robolectric.buildService(CountdownService.class, intent).create().startCommand(0, 1);
        // Advances the main looper's clock by 2600 ms and runs every task posted within that span,
        // so the countdown's posted steps run without real waiting.
        ShadowLooper.idleMainLooper(2600, TimeUnit.MILLISECONDS);
        // Unregistered before the assertion, so this subscription does not stay on the shared bus
        // instance after the test.
        HRxBus.getInstance().unregister(CountdownService.TAG, bus);
        assertTrue(ticks.size() > 0);
    }

    /** A click on a self-hosted download ad whose app is not installed starts the download service. */
    @Test
    public void downloadAdClickStartsDownloadService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // cType 1 with an app block and a deeplinkUrl is the self-hosted download case. Under
        // Robolectric the package com.example.demo is not installed, so the click takes the
        // download path.
        AdInfoBean.DO ad = new Gson().fromJson("{\"id\":\"1\",\"key\":\"k\",\"cType\":1,\"app\":{"
                + "\"appname\":\"Demo\",\"packageName\":\"com.example.demo\",\"deeplinkUrl\":\"http://127.0.0.1/demo.apk\"}}",
                AdInfoBean.DO.class);
        // The constructor is not accessible, so the first declared one is opened by reflection. It
        // is called with the ad, a request bean and a click-choice listener, in that order.
        Constructor<?> ctor = NativeResponseImpl.class.getDeclaredConstructors()[0];
        ctor.setAccessible(true);
        NativeResponseImpl response = (NativeResponseImpl) ctor.newInstance(ad, new ARequestBean(),
                (NativeResponseImpl.ChooseByClickListener) r -> { });
        response.handleClick(new View(app), 1, 1, 2, 2);

        // The ad's deeplinkUrl travels as the apk extra and its packageName as the packname extra.
        Intent intent = nextStarted(app, DownLoadNormalService.class);
        assertEquals("http://127.0.0.1/demo.apk", intent.getStringExtra("apk"));
        assertEquals("com.example.demo", intent.getStringExtra("packname"));
    }
}
