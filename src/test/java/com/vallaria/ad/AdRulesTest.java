/*
 * Robolectric tests for the ad module's selection, quota and config-freshness rules. They run
 * against the GreenDao database, shared preferences and a local test server set up through
 * AdTestSupport. Each test that reads or writes ad or source configs first initialises
 * GreenDaoManager with the Robolectric application. Asynchronous answers are collected in
 * CopyOnWriteArrayLists and polled with AdTestSupport.await.
 */
package com.vallaria.ad;

import android.app.Application;

import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.bean.AdSourceConfigListBean;
import com.vallaria.ad.confusion.AdLocalSourceRecord;
import com.vallaria.ad.confusion.AdManage;
import com.vallaria.ad.confusion.AdSdkInfo;
import com.vallaria.ad.contract.AdContract;
import com.vallaria.ad.gen.DaoSession;
import com.vallaria.ad.main.IAdSource;
import com.vallaria.ad.main.YoYoAdManager;
import com.vallaria.ad.presenter.AdPresenter;
import com.vallaria.ad.utils.AdQuotaManager;
import com.vallaria.ad.utils.GreenDaoManager;
import com.vallaria.ad.utils.SPUtils;
import com.vallaria.ad.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the ad jobs rest on: which configured ad serves a position, the daily quota, and when
 * the stored config is used without waiting for the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    @Test
    public void eachSourceServesItsAdRunningToday() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GreenDaoManager.getInstance().init(app);
        DaoSession session = GreenDaoManager.getInstance().getDaoSession();
        int today = TimeUtils.getDate();
        int position = 40;
        // Four configs: one at this position ended yesterday, one runs from yesterday to tomorrow,
        // one ended two days ago, and one runs today at the next position. The assertions expect
        // two entries: first an entry for source 2 with weight 0, then the running config with its
        // weight of 40.
        session.getAdConfigListBeanDao().insertInTx(
                new AdConfigListBean(1L, 11L, "ended", position, 3, 2, 60, today - 9, today - 1),
                new AdConfigListBean(2L, 12L, "running", position, 3, 2, 40, today - 1, today + 1),
                new AdConfigListBean(3L, 13L, "only-ended", position, 2, 2, 70, today - 9, today - 2),
                new AdConfigListBean(4L, 14L, "other-position", position + 1, 1, 2, 50, today - 1, today + 1));

        List<AdConfigListBean> result = new CopyOnWriteArrayList<>();
        // getAdType answers through the callback, possibly on another thread, so the list is
        // thread-safe and the test waits for it.
        AdManage.getAdType(position, new IAdSource() {
            public void success(List<AdConfigListBean> list) { result.addAll(list); }
            public void fail(int failCode, long failRequestId, String adPlaceId, String err) { }
        });
        AdTestSupport.await(() -> !result.isEmpty());

        assertEquals(2, result.size());
        assertEquals(2, result.get(0).getAdSourceId());
        assertEquals(0, result.get(0).getWeight());
        assertEquals("running", result.get(1).getAdPlaceId());
        assertEquals(40, result.get(1).getWeight());
    }

    @Test
    public void aSourceTheCallerDisablesIsNotInitialised() {
        Application app = RuntimeEnvironment.getApplication();
        GreenDaoManager.getInstance().init(app);
        // Stores a Tencent source config so the SDK would be eligible on its own merits.
        GreenDaoManager.getInstance().getDaoSession().getAdSourceConfigListBeanDao()
                .insertOrReplace(new AdSourceConfigListBean(AdSdkInfo.TENCENT, AdSdkInfo.TENCENT, "5001" + AdSdkInfo.TENCENT));
        // Tencent is in the set passed to init, and the assertion requires that isHasTencent stays
        // false despite the stored config.
        YoYoAdManager.init(app, "oppo", false, new HashSet<>(Collections.singleton(AdSdkInfo.TENCENT)), "", null);
        assertFalse(AdSdkInfo.getInstance().isHasTencent());
    }

    @Test
    public void showsOfATypeStopAtTheDailyLimitAndOverClicksStopItToo() {
        Application app = RuntimeEnvironment.getApplication();
        AdQuotaManager.AdQuotaData data = new AdQuotaManager.AdQuotaData();
        // Records one show fewer than the daily limit, with the third argument alternating between
        // 3 and 2. With a limit of 10, for example, nine shows still allow a request and the tenth
        // blocks it.
        for (int i = 0; i < AdQuotaManager.DAILY_SHOW_LIMIT - 1; i++) {
            AdQuotaManager.recordAdAction(app, 3, i % 2 == 0 ? 3 : 2, AdQuotaManager.ACTION_SHOW);
        }
        assertTrue(AdQuotaManager.isAllowRequestAd(app, 3, null, data));
        AdQuotaManager.recordAdAction(app, 3, 3, AdQuotaManager.ACTION_SHOW);
        assertFalse(AdQuotaManager.isAllowRequestAd(app, 3, null, data));
        // The count is per type, so type 2 is still allowed after type 3 hits its limit.
        assertTrue(AdQuotaManager.isAllowRequestAd(app, 2, null, data));
        // No bottom config was passed, so the data holder's bottomAdId stays at 0.
        assertEquals(0, data.bottomAdId);

        // Exactly MAX_CLICKS_PER_AD clicks is not over the limit; one more is.
        assertFalse(AdQuotaManager.isOverClickTimes(app, 2, 3, AdQuotaManager.MAX_CLICKS_PER_AD));
        assertTrue(AdQuotaManager.isOverClickTimes(app, 2, 3, AdQuotaManager.MAX_CLICKS_PER_AD + 1));
        // Repeated over-click records block type 2 even though its show count never reached the
        // limit.
        for (int i = 0; i < AdQuotaManager.REPEATED_CLICK_LIMIT; i++) {
            AdQuotaManager.recordAdAction(app, 2, 3, AdQuotaManager.ACTION_OVER_CLICK, AdQuotaManager.MAX_CLICKS_PER_AD + 1);
        }
        assertFalse(AdQuotaManager.isAllowRequestAd(app, 2, null, data));
    }

    @Test
    public void aConfigFetchedWithinADayIsUsedAtOnceAnOlderOneWaitsForTheServer() throws Exception {
        AdTestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        GreenDaoManager.getInstance().init(app);
        AdLocalSourceRecord.setAdNum(app, 3);
        List<String> answers = new CopyOnWriteArrayList<>();
        AdContract.View view = new AdContract.View() {
            public void onAdSuccess() { answers.add("success"); }
            public void onAdFail(String msg) { answers.add("fail"); }
        };

        // Marks the config as fetched just now, so qryAdConfigList answers from the stored config
        // before returning.
        AdLocalSourceRecord.setAdRequestConfigTime(app);
        new AdPresenter(app, view).qryAdConfigList();
        assertEquals("[success]", answers.toString());

        answers.clear();
        // A fetch time 25 hours ago is older than a day, so the presenter gives no immediate
        // answer and waits for the server's reply.
        SPUtils.put(app, "ad_request_config_time", System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
        new AdPresenter(app, view).qryAdConfigList();
        assertTrue(answers.isEmpty());
        AdTestSupport.await(() -> !answers.isEmpty());
        assertEquals("[success]", answers.toString());
    }
}
