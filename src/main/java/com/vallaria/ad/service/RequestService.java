package com.vallaria.ad.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vallaria.ad.bean.AdInterceptBean;
import com.vallaria.ad.bean.AdStatisticsBean;
import com.vallaria.ad.confusion.AdLocalSourceRecord;
import com.vallaria.ad.contract.AdContract;
import com.vallaria.ad.gen.AdInterceptBeanDao;
import com.vallaria.ad.gen.AdStatisticsBeanDao;
import com.vallaria.ad.gen.DaoSession;
import com.vallaria.ad.main.IUpdateView;
import com.vallaria.ad.main.PermissionSettings;
import com.vallaria.ad.presenter.AdPresenter;
import com.vallaria.ad.utils.GreenDaoManager;
import com.vallaria.ad.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description: 网络请求抽取的Service
 */

public class RequestService extends ForegroundIntentService implements AdContract.View {



    /**
     * Flag values carried in the "flag" extra; a missing extra is treated as FLAG_AD_CONFIG.
     */
    public static final int FLAG_AD_CONFIG = 1;
    public static final int FLAG_CONFINED_REPORT = 2;
    public static final int FLAG_STATISTICS_REPORT = 3;

    private static final String TAG = "RequestService";
    private AdPresenter mAdPresenter;

    public RequestService() {
        super("RequestService");
    }

    /**
     * synchronized so two overlapping runs do not read the same rows and report them twice.
     */
    private synchronized void addBound() {

        DaoSession daoSession = GreenDaoManager.getInstance().getDaoSession();

        if (daoSession == null) {
            return;
        }

        QueryBuilder<AdInterceptBean> queryBuilder = daoSession.getAdInterceptBeanDao().queryBuilder();
        // Fetches one row only to learn which boundedTime to report; only rows that share that
        // value are counted in this round.
        queryBuilder.limit(1);
        List<AdInterceptBean> queryLocalInterceptList = queryBuilder.list();
        if (queryLocalInterceptList.size() > 0) {
            String boundedTime = queryLocalInterceptList.get(0).getBoundedTime();
            QueryBuilder<AdInterceptBean> queryBuilder2 = daoSession.getAdInterceptBeanDao().queryBuilder();
            queryBuilder2.where(AdInterceptBeanDao.Properties.BoundedTime.eq(boundedTime));
            queryBuilder2.orderAsc(AdInterceptBeanDao.Properties.BoundedTime);

            List<AdInterceptBean> queryLocalInterceptListTemp = queryBuilder2.list();
            SparseIntArray positions = new SparseIntArray();

            //            position 的 bounded 数量 { key : position，value : 个数，用于进行累计个数  }

            Map<String, Integer> ids = new HashMap<>();
            //            { key : adId_bounedType，value : 和sum 个数}
            JSONArray positionJsonArray = new JSONArray();

            //            开始组装 adId 的json
            JSONArray adIdAndTypeJsonArray = new JSONArray();
            for (AdInterceptBean bean : queryLocalInterceptListTemp) {
                // Type 6 is counted per ad position; every other type is counted per adId and type
                // pair.
                if (bean.getBoundedType() == 6) {
                    positions.put(bean.getAdPositionId(), positions.get(bean.getAdPositionId(), 0) + 1);
                } else {
                    // The key is adId_type and is split on "_" below; an adId that contains "_"
                    // would break temp[0] and temp[1].
                    String key = bean.getAdId() + "_" + bean.getBoundedType();
                    Integer boundedCount = ids.get(key);
                    int value = StringUtil.optInteger(boundedCount, 0);
                    // For example, three rows for ad 12 with type 2 give {"12_2": 3}.
                    ids.put(key, ++value);
                }
            }

            for (int i = 0; i < positions.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("adPositionConfigId", positions.keyAt(i));
                    jsonObject.put("boundedCount", positions.valueAt(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                positionJsonArray.put(jsonObject);
            }

            for (Map.Entry<String, Integer> entry : ids.entrySet()) {
                String adIdAndType = entry.getKey();
                String[] temp = adIdAndType.split("_");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("adId", temp[0]);
                    jsonObject.put("boundedType", temp[1]);
                    jsonObject.put("boundedCount", entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adIdAndTypeJsonArray.put(jsonObject);
            }

            // Nothing is sent when no rows were counted.
            if (positionJsonArray.length() > 0 || adIdAndTypeJsonArray.length() > 0) {
                // The server is sent a full date-time, so a fixed time of day is added to the day
                // value.
                mAdPresenter.addBounded(true, boundedTime.concat(" 11:12:13"), positionJsonArray.toString(),
                        adIdAndTypeJsonArray.toString(), new IUpdateView() {
                            @Override
                            public void success() {
                                DaoSession daoSession = GreenDaoManager.getInstance().getDaoSession();
                                if (daoSession == null) {
                                    return;
                                }

                                // Only the rows that were sent are deleted after success, then the
                                // report runs again to send the next boundedTime group until the
                                // table is empty.
                                daoSession.getAdInterceptBeanDao().rx().deleteInTx
                                        (queryLocalInterceptListTemp).subscribeOn(Schedulers.io()).subscribe(
                                        new Action1<Void>() {
                                            @Override
                                            public void call(Void aVoid) {
                                                newInstance(RequestService.this, FLAG_CONFINED_REPORT);

                                            }
                                        });

                            }
                        });
            }
        }
    }

    /**
     * 根据 flag 进行不同的业务回调
     *
     * @param context
     * @param flag
     */
    public static void newInstance(Context context, int flag) {

        // Limited by AdLocalSourceRecord: if uploading is not allowed yet, nothing starts, and the
        // upload time is recorded before the service starts.
        if (flag == FLAG_CONFINED_REPORT) {
            boolean canUpload = AdLocalSourceRecord.canUpload(context);
            if (!canUpload) {
                return;
            } else {
                AdLocalSourceRecord.setUploadTime(context);
            }
        }

        // Nothing starts without notification permission, because on API 26+ the service must show
        // a foreground notification.
        if (PermissionSettings.isCanUseNotification()) {
            Intent i = new Intent(context, RequestService.class);
            i.putExtra("flag", flag);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(i);
            } else {
                context.startService(i);
            }
        }
    }

    /**
     * 统计上报
     */
    private void report() {

        DaoSession daoSession = GreenDaoManager.getInstance().getDaoSession();
        if (daoSession == null) {
            return;
        }

        final AdStatisticsBeanDao adStatisticsBeanDao = daoSession.getAdStatisticsBeanDao();

        long count = adStatisticsBeanDao.count();
        if (count > 0) {

            final QueryBuilder<AdStatisticsBean> queryBuilder = adStatisticsBeanDao.queryBuilder();

            // Up to 10 rows per request; success deletes them and starts the next round, so the
            // table drains in batches of 10.
            queryBuilder.orderAsc(AdStatisticsBeanDao.Properties.BoundedTime);

            queryBuilder.limit(10);

            final List<AdStatisticsBean> queryList = queryBuilder.list();

            Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // The local database id is left out of the uploaded JSON.
                    return f.getName().equals("id");
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).create();
            String jsonString = gson.toJson(queryList);

            mAdPresenter.addStatistics(jsonString, new IUpdateView() {
                @Override
                public void success() {
                    adStatisticsBeanDao.rx().deleteInTx(queryList).subscribeOn(Schedulers.io()).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            newInstance(RequestService.this, FLAG_STATISTICS_REPORT);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        int flag = FLAG_AD_CONFIG;
        if (intent != null) {
            flag = intent.getIntExtra("flag", FLAG_AD_CONFIG);
        }
        if (mAdPresenter == null) {
            // Created lazily on the worker thread; IntentService handles one intent at a time, so
            // it is set only once.
            mAdPresenter = new AdPresenter(this, this);
        }
        switch (flag) {
            case FLAG_AD_CONFIG:
                mAdPresenter.qryAdConfigList();
                break;
            case FLAG_CONFINED_REPORT:
                addBound();
                // The upload time is recorded again after the request has been started, whether or
                // not it succeeds.
                AdLocalSourceRecord.setUploadTime(this);
                break;
            case FLAG_STATISTICS_REPORT:
                // Errors from statistics reporting are swallowed so the worker thread does not
                // crash.
                try {
                    report();
                } catch (Exception e) {

                }

                break;
        }
    }

    @Override
    public void onAdSuccess() {
    }

    @Override
    public void onAdFail(String s) {

    }


}
