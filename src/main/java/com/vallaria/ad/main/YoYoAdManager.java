/*
 * Static entry point for the ad library. init sets up GreenDaoManager, ActivityManager and the
 * AdSdkInfo channel settings. getAdFactory builds a factory through AdManage, and getConfig and
 * getConfigOnline start configuration loads through a fresh AdPresenter. hasAdByPosition answers
 * from stored AdConfigListBean rows combined with AdSdkInfo's has-ad flag. The class also holds a
 * static wxAppId string, which defaults to "".
 */
package com.vallaria.ad.main;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.confusion.AdFactory;
import com.vallaria.ad.confusion.AdManage;
import com.vallaria.ad.confusion.AdSdkInfo;
import com.vallaria.ad.confusion.TTAdManagerHolder;
import com.vallaria.ad.contract.AdContract;
import com.vallaria.ad.gen.AdConfigListBeanDao;
import com.vallaria.ad.gen.DaoSession;
import com.vallaria.ad.presenter.AdPresenter;
import com.vallaria.ad.utils.ActivityManager;
import com.vallaria.ad.utils.GreenDaoManager;
import com.vallaria.ad.utils.XLog;

import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;

public class YoYoAdManager {
    private static final String TAG = "YoYoAdManager";
    private static String wxAppId = "";

    /**
     * Acts only when AdSdkInfo reports isHasTouTiao. Any Exception from the permission request is
     * printed and swallowed.
     */
    private static void checkPermissionIfNecessary(Context context) {
        if (AdSdkInfo.getInstance().isHasTouTiao()) {
            try {
                TTAdManagerHolder.get().requestPermissionIfNecessary(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Never throws: any Throwable from AdManage.newInstance is logged and null is returned. A null
     * result from newInstance is also logged and returned as is.
     */
    @Nullable
    public static AdFactory getAdFactory(Context context) {
        AdFactory adFactory = null;
        try {
            adFactory = AdManage.newInstance(context);
            XLog.e(TAG, "yoyo getAdFactory");
            if (adFactory == null) {
                XLog.e(TAG, "yoyo getAdFactory null");
            }
        } catch (Throwable throwable) {
            XLog.e(TAG, "yoyo getAdFactory err" + throwable);
        }
        return adFactory;
    }

    /**
     * Each call builds a new AdPresenter bound to the given view and starts qryAdConfigList on it.
     */
    public static void getConfig(Context context, AdContract.View view) {
        AdPresenter presenter = new AdPresenter(context, view);
        presenter.qryAdConfigList();
    }

    /**
     * Unlike getConfig, this sets mIsCallBackAd on the presenter and then calls getAdConfigOnline
     * with 0L.
     */
    public static void getConfigOnline(Context context, AdContract.View view) {
        AdPresenter presenter = new AdPresenter(context, view);
        presenter.mIsCallBackAd = true;
        presenter.getAdConfigOnline(0L);
    }

    /**
     * Returns false when GreenDaoManager has no DaoSession. Otherwise it counts rows whose
     * AdPositionConfigId equals positionId. For example, 2 matching rows with isHasAd true give
     * true, while 0 rows give false regardless of isHasAd.
     */
    public static boolean hasAdByPosition(Context context, int positionId) {
        DaoSession daoSession = GreenDaoManager.getInstance().getDaoSession();
        if (daoSession == null) {
            return false;
        }
        QueryBuilder<AdConfigListBean> queryBuilder = daoSession.getAdConfigListBeanDao().queryBuilder();
        queryBuilder.where(AdConfigListBeanDao.Properties.AdPositionConfigId.eq(positionId));
        long count = queryBuilder.count();
        return count > 0 && AdSdkInfo.getInstance().isHasAd();
    }

    public static String getWxAppId() {
        return wxAppId;
    }

    /**
     * Initialises the database and activity tracking first. It then stores the channel code,
     * sub-channel and switch on AdSdkInfo before calling AdSdkInfo.init with the sources and
     * callBack.
     */
    public static void init(Application application, String channelCode, boolean isChannelSwitch, Set<Integer> sources, String subChannel, IAdInitCallBack callBack) {
        GreenDaoManager.getInstance().init(application);
        ActivityManager.getInstance().init(application);
        AdSdkInfo.getInstance().setChannelCode(channelCode);
        AdSdkInfo.getInstance().setSubChannelCode(subChannel);
        AdSdkInfo.getInstance().setChannelSwitch(isChannelSwitch);
        AdSdkInfo.getInstance().init(application, sources, callBack);
    }

    public static void setWxAppId(String wxAppId) {
        YoYoAdManager.wxAppId = wxAppId;
    }

    /**
     * Passed through init to AdSdkInfo.init; its only method takes a Map of String keys to Long
     * values.
     */
    public interface IAdInitCallBack {
        void initEnd(Map<String, Long> statistics);
    }
}
