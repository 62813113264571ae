/*
 * Holds the app's ad configuration as a process-wide singleton and decides which ad entry may be
 * shown for a placement. The config comes first from a persisted copy or a bundled asset, then
 * from the server through refreshConfigIfNeeded and requestConfig. These share the mFinish flag
 * under mObject so only one request runs at a time, and onRequestEnd clears it when the callback
 * settles. findAdConfig passes the cached entries through placement, time window, display
 * condition, per-ad request interval and display place filters, and recordAdRequestTime writes the
 * timestamp that the interval filter later reads. Static helpers also keep a server clock offset
 * and a cached attribution source.
 */
package com.vallalio.weather.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.vallalio.weather.config.AppConfig;
import com.vallalio.weather.app.YoYoApplication;
import com.vallalio.weather.app.util.KvStoreUtil;
import com.vallalio.weather.data.model.bean.AdConfigBean;
import com.vallalio.weather.data.model.bean.ApiResponse;
import com.vallalio.weather.data.model.bean.ConfigBean;
import com.vallalio.weather.viewmodel.request.RequestConfigViewModel;
import com.tencent.mmkv.MMKV;
import com.vallaria.common.utils.YLog;
import com.blankj.utilcode.util.GsonUtils;
import com.vallaria.yoyoplat.util.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConfigUtils
{
  /**
   * Wall-clock time of the last response that counted as success, meaning new config or code 1001;
   * compared with getRequestInterval to skip refreshes.
   */
  private long mLastUpdateTime;
  /**
   * Current config, null until loaded locally or fetched; replaced whole on each successful fetch.
   */
  private ConfigBean mConfigBean;
  /**
   * Start time of the last remote request, used by requestConfig to throttle retrying calls to one
   * per sMinRequestInterval.
   */
  private long lastRequestTime;
  /**
   * Server time minus local time in ms, set by syncTimeDeviation; zero when the gap is under a
   * minute.
   */
  public static long TIME_DEVIATION = 0L;
  /**
   * Lock guarding mFinish and mIsSuccess, which are also written from the request callback.
   */
  private Object mObject = new Object();
  /**
   * Config refresh interval in ms, cached after the first getRequestInterval call; 0 means not yet
   * read.
   */
  private static long requestInterval = 0L;
  /**
   * Minimum gap between throttled requests: 60,000 ms.
   */
  public static long sMinRequestInterval = 1000 * 60;
  /**
   * True when no remote request is in flight; set false before a request starts and back to true
   * in onRequestEnd.
   */
  private boolean mFinish = true;
  /**
   * Whether the last finished request succeeded; only then may the update interval suppress a
   * refresh.
   */
  private boolean mIsSuccess = false;
  /**
   * Set on the first local load attempt, so loadLocalConfig reads storage at most once.
   */
  private boolean mIsLoadLocalDataIng = false;
  /**
   * Memory copy of the attribution source; null means it has not been read from KvStore yet.
   */
  private static Integer SP_ATTRIBUTE_SOURCE = null;
  /**
   * When true, requestConfig and refreshConfigIfNeeded return without contacting the server.
   */
  private boolean mRequestDisabled = false;

  public void onAdExposed(AdConfigBean pAdConfigBean)
  {
  }

  /**
   * Local time shifted by TIME_DEVIATION: local 1,000,000 ms with a +90,000 offset gives
   * 1,090,000.
   */
  public static long getAdjustedTimeMillis()
  {
    YLog.i("AdConfigUtils", "currentTimeMillis = " + System.currentTimeMillis() + ", TIME_DEVIATION = " + TIME_DEVIATION);
    return System.currentTimeMillis() + TIME_DEVIATION;
  }

  /**
   * Lazy-holder singleton: the JVM creates the instance on the first getInstance call, and class
   * initialisation makes that creation thread-safe.
   */
  private static class InstanceHolder
  {
    private static AdConfigUtils utils = new AdConfigUtils();
  }

  public static AdConfigUtils getInstance()
  {
    return InstanceHolder.utils;
  }

  /**
   * True when either list is null or empty, so no restriction applies; otherwise true only if the
   * ad's display places and the caller's list share a value. Example: ad [2,5] with caller [5]
   * gives true, with caller [3] false.
   */
  private boolean matchDisplayPlace(AdConfigBean pAdConfigBean, List<Integer> mIntegers)
  {
    if (mIntegers != null && mIntegers.size() > 0 && pAdConfigBean.getDisplayPlace() != null && pAdConfigBean.getDisplayPlace().size() > 0)
    {
      for (Integer integer : pAdConfigBean.getDisplayPlace())
      {
        if (mIntegers.contains(integer))
        {
          return true;
        }
      }

      return false;
    }

    return true;
  }

  /**
   * A null bean never counts as open; the window check is delegated to TimeUtils with the bean's
   * start and end times.
   */
  private boolean isInOpenTime(AdConfigBean pAdConfigBean)
  {
    return pAdConfigBean != null && TimeUtils.isInOpenTime(pAdConfigBean.getStartTime(), pAdConfigBean.getEndTime());
  }

  /**
   * An interval of zero or less disables the check. Otherwise the last request time for this ad id
   * is read from the ad_config MMKV store, as written by recordAdRequestTime. Example: interval
   * 300 s and last request 120 s ago give 120,000 < 300,000 ms, so false.
   */
  private boolean isRequestIntervalElapsed(AdConfigBean pAdConfigBean)
  {
    if (pAdConfigBean.getRequestTimeInterval() > 0)
    {
      // Default when nothing was recorded yet: 0, so a first request passes.
      long insTime = 0L;
      // On first open, for an ad whose conditions contain 3 but not 1, the first active time
      // stands in for a missing record, so the interval counts from then.
      if (ReportUtils.isFirstOpen() && pAdConfigBean.getDisplayCondition() != null && pAdConfigBean.getDisplayCondition().contains(3) && !pAdConfigBean.getDisplayCondition().contains(1))
      {
        insTime = ReportUtils.getFirstActiveTime();
      }
      long todayAdShowTimes = MMKV.mmkvWithID("ad_config").getLong("last_ad_request_time_" + pAdConfigBean.getId(), insTime);
      // Because of abs, a stored time up to one interval in the future, as after the device clock
      // moves back, also blocks the ad.
      if (Math.abs(System.currentTimeMillis() - todayAdShowTimes) < pAdConfigBean.getRequestTimeInterval() * 1000L)
      {
        YLog.i("AdConfigUtils", "isInDisplayTimes 在请求间隔内 todayAdShowTimes requestInterval = " + pAdConfigBean.getRequestTimeInterval());
        return false;
      }
    }
    return true;
  }

  /**
   * A null bean gives false, and a null or empty condition list gives true. On first open the list
   * must contain 1 or 3; on later opens it must contain 2.
   */
  private boolean matchDisplayCondition(AdConfigBean pAdConfigBean)
  {
    if (pAdConfigBean != null)
    {
      if (pAdConfigBean.getDisplayCondition() != null && pAdConfigBean.getDisplayCondition().size() > 0)
      {
        if (ReportUtils.isFirstOpen())
        {
          if (pAdConfigBean.getDisplayCondition().contains(1) || pAdConfigBean.getDisplayCondition().contains(3))
          {
            return true;
          }
        }
        else if (pAdConfigBean.getDisplayCondition().contains(2))
        {
          return true;
        }
      }
      else
      {
        return true;
      }
    }

    return false;
  }

  /**
   * Only positive values are persisted, but any value, including 0 or negatives, replaces the
   * memory copy for this process.
   */
  public static void saveAttributeSource(int pType)
  {
    if (pType > 0)
    {
      KvStoreUtil.INSTANCE.putInt("attributeSource", pType);
    }
    YLog.i("AdConfigUtils", "setAttributeSource attributeSource = " + pType);
    SP_ATTRIBUTE_SOURCE = pType;
  }

  /**
   * Updates only the memory copy; nothing is written to KvStore.
   */
  public static void cacheAttributeSource(int pAttributionSource)
  {
    SP_ATTRIBUTE_SOURCE = pAttributionSource;
  }

  public static void saveAttributeAreaType(int pType)
  {
    KvStoreUtil.INSTANCE.putInt("attributeAreaType", pType);
  }

  /**
   * Same as findAdConfig with no display-place restriction.
   */
  public AdConfigBean getAdConfig(int adPlace)
  {
    return findAdConfig(adPlace, null);
  }

  /**
   * Returns the first entry in list order whose placement contains adPlace and that passes every
   * filter, or null when none does. With no config loaded it starts a refresh and returns null at
   * once, so the caller gets null even if that refresh later succeeds.
   */
  public AdConfigBean findAdConfig(int adPlace, List<Integer> mIntegers)
  {
    YLog.d("AdConfigUtils", "getAdConfigBean adPlace = " + adPlace);
    if (mConfigBean == null || mConfigBean.getAdConfigs() == null)
    {
      refreshConfig(YoYoApplication.instance);
      YLog.i("AdConfigUtils", "getAdConfigBean AdConfigBean is null");
      YLog.i("AdConfigUtils", "getAdConfigBean no match");
      return null;
    }
    for (AdConfigBean adConfigBean : mConfigBean.getAdConfigs())
    {
      YLog.i("AdConfigUtils", "getAdConfigBean adLocations = " + adConfigBean.getAdPlacement());
      if (adConfigBean.getAdPlacement() != null && adConfigBean.getAdPlacement().contains(adPlace))
      {
        if (isInOpenTime(adConfigBean))
        {
          if (matchDisplayCondition(adConfigBean))
          {
            if (isRequestIntervalElapsed(adConfigBean))
            {
              if (matchDisplayPlace(adConfigBean, mIntegers))
              {
                YLog.i("AdConfigUtils", "getAdConfigBean adConfigBean = " + adConfigBean);
                // This mutates the cached bean itself, so the placement set here is seen by anyone
                // else holding it.
                adConfigBean.setAdPlace(adPlace);
                return adConfigBean;
              }
              else
              {
                YLog.i("AdConfigUtils", "getAdConfigBean 展示位置不满足");
              }
            }
            else
            {
              YLog.i("AdConfigUtils", "getAdConfigBean 请求间隔不满足");
            }
          }
          else
          {
            YLog.i("AdConfigUtils", "getAdConfigBean 展示条件不满足");
          }
        }
        else
        {
          YLog.i("AdConfigUtils", "getAdConfigBean 时间段不满足");
        }
      }
    }
    YLog.i("AdConfigUtils", "getAdConfigBean no match");
    return null;
  }

  /**
   * Example: server 1,000,030,000 and local 1,000,000,000 give 30,000, under one minute, so the
   * offset is cleared to 0; a 90,000 gap is kept.
   */
  public static void syncTimeDeviation(long pServerTime)
  {
    TIME_DEVIATION = pServerTime - System.currentTimeMillis();
    if (Math.abs(TIME_DEVIATION) < 60 * 1000L)
    {
      TIME_DEVIATION = 0L;
    }
  }

  /**
   * Reads the stored value once, defaulting to -1 when absent, then serves the memory copy.
   */
  public int getAttributeSource()
  {
    if (SP_ATTRIBUTE_SOURCE == null)
    {
      SP_ATTRIBUTE_SOURCE = KvStoreUtil.INSTANCE.getInt("attributeSource", -1);
    }
    return SP_ATTRIBUTE_SOURCE;
  }

  /**
   * Starts a remote fetch unless one is in flight, the user has not agreed, or a call with
   * pRetryIfFailed comes within a minute of the last request. pRetryIfFailed also allows one retry
   * inside requestRemoteConfig. Example: last request at 0 and now 45,000 ms give 45,000 <=
   * 60,000, so it returns.
   */
  public void requestConfig(Context pContext, boolean pRetryIfFailed)
  {
    if (mRequestDisabled)
    {
      return;
    }

    synchronized (mObject)
    {
      if (!mFinish)
      {
        YLog.i("AdConfigUtils", "getConfigRemote not finish");
        return;
      }
    }

    long currentTimeMillis = System.currentTimeMillis();
    if (pRetryIfFailed && Math.abs(currentTimeMillis - this.lastRequestTime) <= sMinRequestInterval)
    {
      YLog.i("AdConfigUtils", "getConfigRemote too fast");
      return;
    }

    // Consent gate: no request is sent until AppConfig reports agreement.
    if (!AppConfig.INSTANCE.isAgreed())
    {
      YLog.e("AdConfigUtils", "not allow get config");
      return;
    }

    // Set back to true when requestRemoteConfig's request ends.
    synchronized (mObject)
    {
      mFinish = false;
    }
    // The timestamp is recorded before the request, so a failed request still counts toward the
    // throttle.
    this.lastRequestTime = currentTimeMillis;
    KvStoreUtil.INSTANCE.putLong("ad_config_last_request_time",currentTimeMillis);
    requestRemoteConfig(pContext, pRetryIfFailed);
  }

  public void refreshConfig(Context pContext)
  {
    refreshConfigIfNeeded(pContext, true);
  }

  /**
   * @param pContext 上下文
   * @param pCheckUpdateTime 是否检测最新更新时间，如果时间范围内更新过则不需要更新
   */
  //======To deal with the expiration time of configuration and frequent request======
  public void refreshConfigIfNeeded(Context pContext, boolean pCheckUpdateTime)
  {
    YLog.i("AdConfigUtils", "getConfigRemoteIfNeed mFinish = " + mFinish + ", mIsSuccess = " + mIsSuccess);
    synchronized (mObject)
    {
      if (!mFinish)
      {
        return;
      }
    }

    // Skips only when the last request succeeded within getRequestInterval, 120 minutes by
    // default; after a failure every call goes on to request.
    long currentTimeMillis = System.currentTimeMillis();
    //没有更新失败 && 检测时间戳情况下，且在请求间隔内更新过配置，则不用请求更新
    if (pCheckUpdateTime && mIsSuccess && Math.abs(currentTimeMillis - mLastUpdateTime) < getRequestInterval())
    {
      YLog.i("AdConfigUtils", "getConfigRemoteIfNeed not need request");
      synchronized (mObject)
      {
        mFinish = true;
        return;
      }
    }
    // The local copy is loaded before any request, so findAdConfig has data while the fetch runs.
    if (mConfigBean == null)
    {
      loadLocalConfig(pContext);
    }
    if (mRequestDisabled)
    {
      return;
    }
    // Passes true, so this call goes through the one-minute throttle and gets one retry.
    requestConfig(pContext, true);
  }

  /**
   * The stored value is in minutes, and 0 or missing becomes 120. Example: 120 × 1000 × 60 =
   * 7,200,000 ms. The result is cached in the static field for the process.
   */
  public long getRequestInterval()
  {
    if (requestInterval > 0L)
    {
      YLog.i("AdConfigUtils", "getConfigRequestInterval = " + requestInterval);
      return requestInterval;
    }
    requestInterval = KvStoreUtil.INSTANCE.getInt("ad_config_request_interval", 0);
    if (requestInterval <= 0L)
    {
      requestInterval = 120;
    }
    requestInterval = requestInterval * 1000 * 60;
    YLog.i("AdConfigUtils", "getConfigRequestInterval = " + requestInterval);
    return requestInterval;
  }


  //===========Internal Use==========//
  public void loadLocalConfig(Context context)
  {
    // Prefers the copy saved by a successful fetch, stored as a bare ConfigBean; only when that is
    // empty does it fall back to the bundled asset, which wraps the bean in an ApiResponse. Parse
    // errors are logged and leave mConfigBean null.
    YLog.i("AdConfigUtils", "loadLocalData mConfigBean = " + mConfigBean + ", mIsLoadLocalDataIng = " + mIsLoadLocalDataIng);
    if (mConfigBean == null && !mIsLoadLocalDataIng)
    {
      mIsLoadLocalDataIng = true;
      String json = KvStoreUtil.INSTANCE.getString("ad_config_local");
      if (!TextUtils.isEmpty(json))
      {
        try
        {
          mConfigBean = GsonUtils.fromJson(json, ConfigBean.class);
        }
        catch (Exception e)
        {
          YLog.e("AdConfigUtils", "getConfigBean Exception " + e);
        }
      }
      else
      {
        json = AssetUtils.readAssetText(context, "ad_config.json");
        if (!TextUtils.isEmpty(json))
        {
          try
          {
            ApiResponse<ConfigBean> response = GsonUtils.fromJson(json, new TypeToken<ApiResponse<ConfigBean>>()
            {

            }.getType());
            if (response != null)
            {
              mConfigBean = response.getRespData();
            }
          }
          catch (Exception e)
          {
            YLog.e("AdConfigUtils", "getConfigBean Exception " + e);
          }
          YLog.i("AdConfigUtils", "getConfig from local mConfigBean = " + mConfigBean);
        }
      }
      YLog.e("AdConfigUtils", "getConfigBean json =  " + json);
    }

    // Seeds the version sent to the server from the loaded config only if no version is stored
    // yet, so a fetched version is never overwritten here.
    if (mConfigBean != null)
    {
      if (KvStoreUtil.INSTANCE.getLong("adConfigVersion", 0) == 0L)
      {
        KvStoreUtil.INSTANCE.putLong("adConfigVersion", mConfigBean.getConfigVersion());
      }
    }
  }

  /**
   * Sends the stored config version to the server. With tryAgin true, a failure or null bean
   * triggers one more call with false, and the second attempt's outcome ends the request through
   * onRequestEnd. The start event is reported only for the first attempt.
   */
  public void requestRemoteConfig(Context context, boolean tryAgin)
  {
    if (tryAgin)
    {
      ReportUtils.reportEvent("report_request_config_start");
    }
    RequestConfigViewModel configViewModel = new RequestConfigViewModel();
    long adConfigVersion = KvStoreUtil.INSTANCE.getLong("adConfigVersion", 0);
    YLog.i("AdConfigUtils", "requestRemoteConfig start tryAgin = " + tryAgin + ", adConfigVersion = " + adConfigVersion);
    configViewModel.requestConfig(adConfigVersion, new RequestConfigViewModel.ConfigRequestCallback()
    {
      @Override
      public void onSuccess(ConfigBean pConfigBean)
      {
        if (pConfigBean != null)
        {
          YLog.i("AdConfigUtils", "requestRemoteConfig onSuccess " + GsonUtils.toJson(pConfigBean));
          // Memory, version and update time are set before onRequestEnd(true) reopens requests;
          // the bean is then persisted as JSON for loadLocalConfig.
          mConfigBean = pConfigBean;
          KvStoreUtil.INSTANCE.putLong("adConfigVersion", pConfigBean.getConfigVersion());
          mLastUpdateTime = System.currentTimeMillis();
          onRequestEnd(true);
          KvStoreUtil.INSTANCE.putString("ad_config_local", GsonUtils.toJson(mConfigBean));
          Map<String, String> params = new HashMap<>();
          params.put("isSuccess", String.valueOf(true));
          if (pConfigBean.getAdConfigs() == null)
          {
            params.put("configSize", "0");
          } else
          {
            params.put("configSize", String.valueOf(mConfigBean.getAdConfigs().size()));
          }
          ReportUtils.reportEvent("report_request_config_end", params);
          int attributeSource = pConfigBean.getAttributeSource();
          // 0 is passed on, but saveAttributeSource persists only positive values, so 0 updates
          // just the memory copy; negatives are dropped.
          if (attributeSource >= 0)
          {
            saveAttributeSource(attributeSource);
          }
        }
        else
        {
          if (tryAgin)
          {
            requestRemoteConfig(context, false);
          }
          else
          {
            onRequestEnd(false);
            Map<String, String> params = new HashMap<>();
            params.put("isSuccess", String.valueOf(false));
            params.put("errMsg", "configBean is null");
            ReportUtils.reportEvent("report_request_config_end", params);
          }
        }
      }

      @Override
      public void onFailed(String pCode, String pMsg)
      {
        YLog.i("AdConfigUtils", "requestRemoteConfig onFailed, errorCode = " + pCode + ", errorMsg = " + pMsg);
        // Code 1001 is handled as a success with no new config: the cached bean stays, the update
        // time resets, and the interval check applies again.
        if ("1001".equals(pCode))
        {
          mLastUpdateTime = System.currentTimeMillis();
          onRequestEnd(true);
          Map<String, String> params = new HashMap<>();
          params.put("isSuccess", String.valueOf(true));
          if (mConfigBean == null || mConfigBean.getAdConfigs() == null)
          {
            params.put("configSize", "0");
          } else
          {
            params.put("configSize", String.valueOf(mConfigBean.getAdConfigs().size()));
          }
          params.put("msg", "配置未更新");
          ReportUtils.reportEvent("report_request_config_end", params);
        }
        else
        {
          if (tryAgin)
          {
            requestRemoteConfig(context, false);
          }
          else
          {
            onRequestEnd(false);
            Map<String, String> params = new HashMap<>();
            params.put("isSuccess", String.valueOf(false));
            params.put("errCode", pCode);
            params.put("errMsg", pMsg);
            ReportUtils.reportEvent("report_request_config_end", params);
          }
        }
      }
    });
  }

  /**
   * The request has ended: a later refresh may start one again, and success lets the update
   * interval apply.
   */
  private void onRequestEnd(boolean success)
  {
    synchronized (mObject)
    {
      mIsSuccess = success;
      mFinish = true;
    }
  }

  /**
   * Writes now as this ad's last request time, the value isRequestIntervalElapsed compares
   * against; ads with no positive interval are not recorded.
   */
  public void recordAdRequestTime(AdConfigBean adConfigBean)
  {
    if (adConfigBean != null && adConfigBean.getRequestTimeInterval() > 0)
    {
      MMKV mmkv = MMKV.mmkvWithID("ad_config");
      mmkv.putLong("last_ad_request_time_" + adConfigBean.getId(), System.currentTimeMillis());
    }
  }
}
