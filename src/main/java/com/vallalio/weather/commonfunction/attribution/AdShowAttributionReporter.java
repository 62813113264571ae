/*
 * Sends one ad-impression record to the attribution server and reports its progress as analytics
 * events. It appends device info, package name, display mode and, when an SdkInfo is given, the
 * ad's type, ids, sources, eCPM, placement and bidding type to a query string, then encrypts it
 * and posts it through AttributionApi.reportAdData. A parallel analytics map collects most of the
 * same fields and is reported at request start and again on success or failure. Nothing is stored
 * locally. A "1206" status that carries a server time resyncs the clock offset and sends the same
 * impression once more.
 */
package com.vallalio.weather.commonfunction.attribution;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.vallalio.weather.commonfunction.antifraud.DeviceInfoUtils;
import com.vallalio.weather.utils.AdConfigUtils;
import com.vallalio.weather.utils.ReportUtils;
import com.vallaria.ad.bean.SdkInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告展示归因数据上报器
 */
public class AdShowAttributionReporter {
    /**
     * Log tag for every log line of this class.
     */
    private static final String TAG = "l";
    /**
     * 上报广告展示事件
     *
     * @param context 上下文
     * @param sdkInfo 广告信息
     * @param needResumbmit 服务端时间校验失败时是否重试一次
     * @param displayMode 广告展示形式
     */
    public static void reportAdShow(Context context, SdkInfo sdkInfo, boolean needResumbmit, int displayMode) {
        //拼接消息
        StringBuilder buffer = DeviceInfoUtils.buildDeviceInfoDefault(context);
        //包名
        buffer.append("&appId=" + context.getPackageName());

        // Analytics copy of the parameters. With a null sdkInfo it holds only displayMode, and the
        // query has no ad fields.
        Map<String,String> event = new HashMap<>();

        //广告展示形式
        event.put("displayMode",String.valueOf(displayMode));
        buffer.append("&displayMode=" + displayMode);

        //广告信息
        if(sdkInfo!=null){
            //广告类型
            buffer.append("&adType=" + AdTypeMapper.mapAdType(sdkInfo.getAdType()));

            buffer.append("&adId=" + sdkInfo.getUuAdId());
            //        聚合广告来源，GroMore使用
            int gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            String SourceStr = sdkInfo.getGromoreSource();
            //         转换一下格式
            if(gromoreSourceInt==0){
               if(!TextUtils.isEmpty(SourceStr)){
                   try{
                       gromoreSourceInt  = Integer.valueOf(SourceStr);
                   }catch (Exception e){

                   }
               }
            }
            //         平台id
            if (gromoreSourceInt!=0) {
                buffer.append("&gmAdSource=" + gromoreSourceInt);
                event.put("gmAdSource",String.valueOf(gromoreSourceInt));

                // The custom source string takes precedence over the plain source string for
                // gromoreSourceStr.
                String gromoreSource = sdkInfo.getGromoreCustomSource();
                if(!TextUtils.isEmpty(gromoreSource)){
                    //string类型，平台id
                    buffer.append("&gromoreSourceStr=" + gromoreSource);
                    event.put("gromoreSourceStr",String.valueOf(gromoreSource));
                }else if(!TextUtils.isEmpty(SourceStr)){
                    //string类型，平台id
                    buffer.append("&gromoreSourceStr=" + SourceStr);
                    event.put("gromoreSourceStr",String.valueOf(SourceStr));
                }
            }

            //        广告来源
            buffer.append("&adSource=" + sdkInfo.getSourceInt());
            event.put("adSource",String.valueOf(sdkInfo.getSourceInt()));

            //        聚合广告位id，GroMore使用
            if(!TextUtils.isEmpty(sdkInfo.getGromoreAdPlaceId())){
                buffer.append("&gmPlatformAdId=" + sdkInfo.getGromoreAdPlaceId());
                event.put("gmPlatformAdId",sdkInfo.getGromoreAdPlaceId());
            }

            //        平台广告位id
            buffer.append("&platformAdId=" + sdkInfo.getAdPlaceId());
            event.put("platformAdId",sdkInfo.getAdPlaceId());

            //        竞价ECPM
            String ecpm = sdkInfo.getECPM();
            if (!TextUtils.isEmpty(ecpm)) {
                buffer.append("&ecpm=" + ecpm);
                event.put("ecpm",ecpm);
            }

            //        广告位置，未设置时默认100
            if(sdkInfo.getRequestPlace()>0){
                buffer.append("&adPlacement=" + sdkInfo.getRequestPlace());
                event.put("adPlacement",String.valueOf(sdkInfo.getRequestPlace()));
            }else{
                buffer.append("&adPlacement=" + 100);
                event.put("adPlacement",String.valueOf(100));
            }

            //        聚合竞价模式，GroMore使用
            if(sdkInfo.getGromoreBiddingType()>=0){
                buffer.append("&biddingType=" + sdkInfo.getGromoreBiddingType());
            }

            // The analytics map gets the raw SDK ad type, while the query carries the AdTypeMapper
            // result.
            event.put("adType",String.valueOf(sdkInfo.getAdType()));
            //        服务端广告id
            event.put("adId",String.valueOf(sdkInfo.getUuAdId()));
            //        接口版本
            event.put("apiVersion","1");
            buffer.append("&apiVersion=" + "1");
        }
        LogUtils.d(TAG, "reportAdShow buffer = " + buffer.toString());
        ReportUtils.reportEvent("report_ad_show_attribution_start_request",event);
        //上报
        RetrofitHelper.getInstance().create(AttributionApi.class)
                .reportAdData(DeviceInfoUtils.encryptDeviceInfo(buffer, 3), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdReportResp>() {
                    @Override
                    public void accept(
                            AdReportResp result) {
                        if (result != null) {
                            LogUtils.d(TAG, "reportAdShow result = " + result);
                            if ("1000".equals(result.getResp_status())) {
                                ReportUtils.reportEvent("report_ad_show_attribution_request_success",event);
                            }else if(needResumbmit && "1206".equals(result.getResp_status())){
                                // The resend happens only when the response carries a positive
                                // server time. A "1206" without one reports neither success nor
                                // failure. A "1206" on the resend goes to the failure branch
                                // because needResumbmit is then false.
                                if(result.getAdReportBean()!=null&&result.getAdReportBean().getSystemTime()>0){
                                    AdConfigUtils.syncTimeDeviation(result.getAdReportBean().getSystemTime());
                                    reportAdShow(context,sdkInfo,false,displayMode);
                                }
                            }else{
                                event.put("reason", result != null ? "error code is "+result.getResp_status() : "result is null");
                                ReportUtils.reportEvent("report_ad_show_attribution_request_failed",event);
                            }
                        }else{
                            event.put("reason", result != null ? "error code is "+result.getResp_status() : "result is null");
                            ReportUtils.reportEvent("report_ad_show_attribution_request_failed",event);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Transport or parse errors are reported and logged only; there is no
                        // retry.
                        event.put("reason",throwable.getMessage());
                        ReportUtils.reportEvent("report_ad_show_attribution_request_failed",event);
                        LogUtils.d(TAG, "reportAdShow throwable = " + throwable);
                    }
                });
    }
}
