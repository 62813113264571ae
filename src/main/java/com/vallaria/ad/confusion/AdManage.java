/*
 * Finds the ad configuration list for an ad position and hands it to an IAdSource callback. When a
 * listener is given, a lookup first tries the static in-memory map, then, for splash requests, a
 * JSON copy kept through SPUtils, and only then queries the AdConfigListBean table through
 * greenDAO's RxJava query. Query rows are reduced to one entry per ad source, and an entry outside
 * its start/end window gets weight 0. The result is stored in the map and, for splash requests,
 * written back as JSON. The two lookup methods share this flow and differ in the thread that
 * receives results; newInstance sets the context the JSON cache uses.
 */
package com.vallaria.ad.confusion;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.gen.AdConfigListBeanDao;
import com.vallaria.ad.gen.DaoSession;
import com.vallaria.ad.main.IAdSource;
import com.vallaria.ad.utils.GreenDaoManager;
import com.vallaria.ad.utils.SPUtils;
import com.vallaria.ad.utils.TimeUtils;
import com.vallaria.ad.utils.XLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AdManage {

    /**
     * Filtered lists keyed by ad position and kept for the life of the process. Each later
     * successful query for the same position replaces the entry, and nothing here removes one.
     */
    private static HashMap<Integer, List<AdConfigListBean>> mLocalAdConfigList = new HashMap<>();

    /**
     * Non-splash form of the lookup whose database result arrives on the Android main thread.
     */
    public static void getAdType(int position, IAdSource iAdSource) {
        getAdType(position, iAdSource, false);
    }

    /**
     * Non-splash form of the lookup whose database result arrives on an RxJava io thread.
     */
    public static void getAdTypeByIo(int position, IAdSource iAdSource) {
        getAdTypeByIo(position, iAdSource, false);
    }

    public static final int INTERCEPT_POSITION = 6;//默认6

    private static Context sContext;

    /**
     * Records a context for the static SPUtils calls, then returns a new AdFactory built with the
     * context exactly as given.
     */
    @NonNull
    public static AdFactory newInstance(Context context) {
        // Uses the application context when one can be reached. A null context, or one with no
        // application context, is stored as is, and while sContext is null the JSON cache writes
        // below are skipped.
        if (context == null || context.getApplicationContext() == null) {
            sContext = context;
        } else {
            sContext = context.getApplicationContext();
        }
        return new AdFactory(context);
    }

    /**
     * A memory or JSON cache hit calls success synchronously on the caller's thread. The database
     * path calls success or fail later on the main thread. With a null listener both caches are
     * skipped and the query still runs.
     */
    public static void getAdType(final int position, final IAdSource iAdSource, final boolean isSplash) {

        if (iAdSource != null) {
            // A cached list counts only when it is non-empty; otherwise the lookup falls through
            // to the slower sources.
            if (mLocalAdConfigList != null && mLocalAdConfigList.containsKey(position)
                    && mLocalAdConfigList.get(position) != null && mLocalAdConfigList.get(position).size() > 0) {
                iAdSource.success(mLocalAdConfigList.get(position));
                XLog.e("getAdType use local config position = " + position);
                return;
            }
            // The JSON copy is read only for splash requests, and only splash requests write it.
            if (isSplash) {
                String adConfigs = (String) SPUtils.get(sContext, "ad_id_" + position, "", "AdConfigList");
                if (!TextUtils.isEmpty(adConfigs)) {
                    Type type = new TypeToken<List<AdConfigListBean>>() {
                    }.getType();
                    // A blank string, or JSON that parses to null or to an empty list, falls
                    // through to the database query.
                    List<AdConfigListBean> adConfigListBeans = (List<AdConfigListBean>) GsonUtils.fromJson(adConfigs, type);
                    if (adConfigListBeans != null && adConfigListBeans.size() > 0) {
                        iAdSource.success(adConfigListBeans);
                        XLog.e("getAdType use sp config position = " + position);

                        // refresh the cached config in the background
                        getAdTypeByIo(position, null, isSplash);
                        // The refresh above passes a null listener, so it skips both caches,
                        // queries the database and overwrites the memory entry and the JSON copy.
                        // This method returns without waiting for it.
                        return;
                    }
                }
            }
        }

        DaoSession daoSession = GreenDaoManager.getInstance().getDaoSession();
        // Without a session the listener gets fail with codes 0 and 0, and nothing is cached.
        if (daoSession == null) {
            XLog.e("getAdType mDaoSession is null");
            if (iAdSource != null) {
                iAdSource.fail(0, 0, "", "mDaoSession is null");
            }
            return;

        }
        QueryBuilder<AdConfigListBean> queryBuilder = daoSession.getAdConfigListBeanDao().queryBuilder();
        queryBuilder.where(AdConfigListBeanDao.Properties.AdPositionConfigId.eq(position));
        // The query runs on an io thread and its result is observed on the main thread, so both
        // callbacks below run there.
        queryBuilder.rx().list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<AdConfigListBean>>() {
                    @Override
                    public void call(List<AdConfigListBean> adConfigListBeans) {
                        // An empty result reports fail and leaves the memory map and the JSON copy
                        // untouched.
                        if (adConfigListBeans.size() < 1) {
                            XLog.e("getAdType adConfigListBeans size is 0, position = " + position);
                            if (iAdSource != null)
                                iAdSource.fail(0, 0, "", "adConfigListBeans size is 0, position = " + position);
                            return;
                        }
                        // All filtering and caching sit inside this check, so a call with a null
                        // listener queries but stores nothing.
                        if (iAdSource != null) {
                            int date = TimeUtils.getDate();
                            SparseArray<AdConfigListBean> array = new SparseArray<>();
                            // Keeps one row per ad source id, in query order. The first row for a
                            // source is always kept, with weight 0 when the TimeUtils.getDate
                            // value lies outside its window. A later row replaces it only when
                            // that value lies strictly between its start and end. With date 15, a
                            // first row spanning 20 to 30 is kept at weight 0. A second row
                            // spanning 10 to 20 replaces it, but one spanning 15 to 20 would not,
                            // since 15 is not greater than 15.
                            for (AdConfigListBean adConfigListBean : adConfigListBeans) {
                                if (array.get(adConfigListBean.getAdSourceId()) == null) {
                                    if ((date < adConfigListBean.getStartTime()) || (date > adConfigListBean.getEndTime())) {
                                        adConfigListBean.setWeight(0);
                                    }
                                    array.put(adConfigListBean.getAdSourceId(), adConfigListBean);
                                } else {
                                    if ((date > adConfigListBean.getStartTime()) && (date < adConfigListBean.getEndTime())) {
                                        array.put(adConfigListBean.getAdSourceId(), adConfigListBean);
                                    }
                                }
                            }

                            // SparseArray.valueAt walks keys in ascending order, so the list is
                            // sorted by ad source id, not by query order.
                            List<AdConfigListBean> resultList = new ArrayList<>(array.size());
                            for (int i = 0; i < array.size(); i++) {
                                resultList.add(array.valueAt(i));
                            }


                            // The copy to persist is taken before success runs, so items the
                            // listener adds to or removes from resultList do not reach the stored
                            // JSON. The bean objects themselves are shared.
                            List<AdConfigListBean> spAdConfigListBeans = new ArrayList<>();
                            if (isSplash && sContext != null)
                                spAdConfigListBeans.addAll(resultList);
                            iAdSource.success(resultList);
                            XLog.e("getAdType success ");
                            // Later memory hits return this same list object that the listener
                            // received.
                            mLocalAdConfigList.put(position, resultList);
                            if (isSplash && sContext != null) {
                                String s = GsonUtils.toJson(spAdConfigListBeans);
                                // Overwrites the string read at the start of this method, under
                                // the same key.
                                SPUtils.put(sContext, "ad_id_" + position, s, "AdConfigList");
                                spAdConfigListBeans.clear();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A query error reports fail with the throwable's message and caches
                        // nothing.
                        XLog.e("getAdType Throwable " + throwable);

                        if (iAdSource != null)
                            iAdSource.fail(0, 0, "", throwable.getMessage());
                    }
                });
    }


    /**
     * Same lookup as getAdType, with three differences. Database results, the memory update and
     * the JSON write happen on an io thread. The memory map is updated even with a null listener.
     * A splash JSON hit does not start a refresh.
     */
    public static void getAdTypeByIo(final int position, final IAdSource iAdSource, final boolean isSplash) {

        if (iAdSource != null) {
            if (mLocalAdConfigList != null && mLocalAdConfigList.containsKey(position)
                    && mLocalAdConfigList.get(position) != null && mLocalAdConfigList.get(position).size() > 0) {
                iAdSource.success(mLocalAdConfigList.get(position));
                return;
            }

            if (isSplash) {
                String adConfigs = (String) SPUtils.get(sContext, "ad_id_" + position, "", "AdConfigList");
                if (!TextUtils.isEmpty(adConfigs)) {
                    Type type = new TypeToken<List<AdConfigListBean>>() {
                    }.getType();
                    List<AdConfigListBean> adConfigListBeans = (List<AdConfigListBean>) GsonUtils.fromJson(adConfigs, type);
                    if (adConfigListBeans != null && adConfigListBeans.size() > 0) {
                        iAdSource.success(adConfigListBeans);
                        return;
                    }
                }
            }
        }

        DaoSession daoSession = GreenDaoManager.getInstance().getDaoSession();
        if (daoSession == null) {
            XLog.e("getAdTypeByIo mDaoSession is null");
            if (iAdSource != null) {
                iAdSource.fail(0, 0, "", "mDaoSession is null");
            }
            return;

        }
        QueryBuilder<AdConfigListBean> queryBuilder = daoSession.getAdConfigListBeanDao().queryBuilder();
        queryBuilder.where(AdConfigListBeanDao.Properties.AdPositionConfigId.eq(position));
        queryBuilder.rx().list()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<List<AdConfigListBean>>() {
                    @Override
                    public void call(List<AdConfigListBean> adConfigListBeans) {
                        if (adConfigListBeans.size() < 1) {
                            XLog.e("getAdTypeByIo adConfigListBeans size is 0");
                            if (iAdSource != null)
                                iAdSource.fail(0, 0, "", "AD_EMPTY");
                            return;
                        }
                        // Same per-source reduction as in getAdType: the first row per source is
                        // kept with weight 0 outside its window, and a later row replaces it only
                        // when strictly inside its own window.
                        int date = TimeUtils.getDate();
                        SparseArray<AdConfigListBean> array = new SparseArray<>();
                        for (AdConfigListBean adConfigListBean : adConfigListBeans) {
                            if (array.get(adConfigListBean.getAdSourceId()) == null) {
                                if ((date < adConfigListBean.getStartTime()) || (date > adConfigListBean.getEndTime())) {
                                    adConfigListBean.setWeight(0);
                                }
                                array.put(adConfigListBean.getAdSourceId(), adConfigListBean);
                            } else {
                                if ((date > adConfigListBean.getStartTime()) && (date < adConfigListBean.getEndTime())) {
                                    array.put(adConfigListBean.getAdSourceId(), adConfigListBean);
                                }
                            }
                        }

                        List<AdConfigListBean> resultList = new ArrayList<>(array.size());
                        for (int i = 0; i < array.size(); i++) {
                            resultList.add(array.valueAt(i));
                        }


                        List<AdConfigListBean> spAdConfigListBeans = new ArrayList<>();
                        if (isSplash && sContext != null) {
                            spAdConfigListBeans.addAll(resultList);
                        }

                        XLog.e("getAdTypeByIo success ");
                        if (iAdSource != null)
                            iAdSource.success(resultList);
                        // Runs whether or not a listener was given, which is what lets the
                        // background refresh started by getAdType repopulate the map.
                        mLocalAdConfigList.put(position, resultList);
                        if (isSplash && sContext != null) {
                            String s = GsonUtils.toJson(spAdConfigListBeans);
                            SPUtils.put(sContext, "ad_id_" + position, s, "AdConfigList");
                            spAdConfigListBeans.clear();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        XLog.e("getAdTypeByIo Throwable " + throwable);

                        if (iAdSource != null)
                            iAdSource.fail(0, 0, "", throwable.getMessage());
                    }
                });

    }

}
