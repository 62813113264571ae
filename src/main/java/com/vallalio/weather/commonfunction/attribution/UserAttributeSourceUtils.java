/*
 * Asks the attribution server which attribution source the user belongs to. On success it saves
 * the source and area type and reloads, then refreshes, the ad configuration. The request is
 * device info from DeviceInfoUtils.buildDeviceInfo(context, 1) plus the package name, encrypted
 * and posted through AttributionApi.fetchAttributionSource, with the result handled on the main
 * thread. Start, success and failure are each reported as analytics events, and a "1206" status
 * with a server time resyncs the clock offset and repeats the call once.
 */
package com.vallalio.weather.commonfunction.attribution;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.vallalio.weather.commonfunction.antifraud.DeviceInfoUtils;
import com.vallalio.weather.utils.AdConfigUtils;
import com.vallalio.weather.utils.ReportUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：获取用户归因类型
 */
public class UserAttributeSourceUtils {

    /**
     * 获取用户归因类型
     *
     * @param resumbmit 服务端时间校验失败时是否重试一次
     */
    public static void reportUserAttributeSource(Context context, boolean resumbmit) {
        // The start event carries no parameters and is sent before the request is built.
        ReportUtils.reportEvent("report_get_attribution_source_start_request");
        //拼接消息
        StringBuilder buffer = DeviceInfoUtils.buildDeviceInfo(context, 1);
        //appId，包名
        buffer.append("&appId=" + context.getPackageName());
        LogUtils.d("UserAttributeSourceUtils", "getUserAttributeSource buffer = " + buffer.toString());
        //上报
        RetrofitHelper.getInstance().create(AttributionApi.class)
                .fetchAttributionSource(DeviceInfoUtils.encryptDeviceInfo(buffer, 3), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AttributionSourceResp>() {
                    @Override
                    public void accept(
                            AttributionSourceResp result) {
                        if (result != null) {
                            LogUtils.d("UserAttributeSourceUtils", "getUserAttributeSource result = " + result);
                            if ("1000".equals(result.getResp_status())) {
                                AttributionSourceResp.AttributionSourceBean attributionSourceBean = result.getAttributionSourceBean();
                                LogUtils.d("UserAttributeSourceUtils", "getUserAttributeSource attributionSourceBean = " + attributionSourceBean);
                                if (attributionSourceBean != null) {
                                    // A null bean or a negative source saves nothing and skips the
                                    // config reload, yet success is still reported below.
                                    if (attributionSourceBean.getSource() >= 0) {
                                        AdConfigUtils.saveAttributeSource(attributionSourceBean.getSource());
                                        //用户所处区域
                                        AdConfigUtils.saveAttributeAreaType(attributionSourceBean.getAreaType());
                                        //归因成功之后，重新加载本地配置并刷新
                                        AdConfigUtils.getInstance().loadLocalConfig(context);
                                        AdConfigUtils.getInstance().refreshConfig(context);
                                    }
                                }
                                ReportUtils.reportEvent("report_get_attribution_source_request_success");
                            } else {
                                // A first-attempt "1206" with a positive server time applies it
                                // and repeats the call once with resumbmit false, so a second
                                // "1206" is reported as a failure. Without a server time the
                                // failure gets a fixed reason; any other status gets its code as
                                // the reason.
                                if (resumbmit && "1206".equals(result.getResp_status())) {
                                    if (result.getAttributionSourceBean() != null && result.getAttributionSourceBean().getSystemTime() > 0) {
                                        AdConfigUtils.syncTimeDeviation(result.getAttributionSourceBean().getSystemTime());
                                        reportUserAttributeSource(context, false);
                                    }else{
                                        //失败
                                        Map<String,String> event = new HashMap<>();
                                        event.put("reason", "时间不对，且服务端未返回服务器时间");
                                        ReportUtils.reportEvent("report_get_attribution_source_failed",event);
                                    }
                                }else{
                                    //失败
                                    Map<String,String> event = new HashMap<>();
                                    event.put("reason", result != null ? "error code is "+result.getResp_status() : "result is null");
                                    ReportUtils.reportEvent("report_get_attribution_source_failed",event);
                                }
                            }
                        }else{
                            //失败
                            Map<String,String> event = new HashMap<>();
                            event.put("reason", result != null ? "error code is "+result.getResp_status() : "result is null");
                            ReportUtils.reportEvent("report_get_attribution_source_failed",event);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        //失败
                        Map<String,String> event = new HashMap<>();
                        // Transport or parse errors are reported with the exception message and
                        // logged; there is no retry.
                        event.put("reason",throwable.getMessage());
                        ReportUtils.reportEvent("report_get_attribution_source_failed",event);
                        LogUtils.d("UserAttributeSourceUtils", "reportAdShow throwable = " + throwable);
                    }
                });
    }
}
