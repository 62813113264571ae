/*
 * Wraps one bid from a bid response as a native ad. The getters read the title, images, price and
 * ids from the bid and fall back to empty strings, and the other methods handle showing, clicking
 * and reporting. onAdClicked prepares an ad container by adding a NativeEmptyView that reports
 * impressions, plus a click listener. An impression fires the bid's imp tracking URLs and the
 * registered Callbacks, and a click launches a WeChat mini program built from the bid's origin id,
 * path and ext data, fires the clk URLs and notifies the Callbacks. Tracking URLs get their price
 * and card position placeholders filled in and are sent with asynchronous OkHttp GETs whose
 * results are only logged; trackMap limits each tracking type to one report per instance.
 */
package com.vallaria.ad.ads.adapter.yoyo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallaria.ad.ads.adapter.yoyo.bean.BidResponseBean;
import com.vallaria.ad.confusion.AdSdkInfo;
import com.vallaria.ad.main.YoYoAdManager;
import com.vallaria.ad.utils.XLog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class YoyoNativeAd implements Serializable {
    public static String TAG = "YoyoNativeAd";
    /**
     * May be null; the getters check it, and its ad content, and return "" instead.
     */
    private BidResponseBean.BidBaseBean mBidBaseBean = null;
    /**
     * Listeners added through addCallback; null entries are rejected there.
     */
    private List<Callback> mCallbacks = new ArrayList<>();
    /**
     * Set at the start of every onClick, even when the mini program launch then fails or is
     * skipped.
     */
    private long clickTime;

    public YoyoNativeAd(BidResponseBean.BidBaseBean baseBean){
        mBidBaseBean = baseBean;
    }

    /**
     * 来源名称
     */
    public String getSourceName() {
        return "YOYO";
    }

    /**
     * 来源
     */
    public int getSource() {
		return 6;
    }

    /**
     * Icon的url
     */
    public String getIconUrl() {
        if (mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null) {
            return mBidBaseBean.getBidAdContent().getIcon();
        }
        return "";
    }

    /**
     * 图片1
     */
    public String getImgUrl1() {
        // Falls back in order to the content's image, then the first entry of the image list, then
        // the icon URL; e.g. an empty image and a list [a, b] gives a.
        if (mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null) {
            String imgUrl = mBidBaseBean.getBidAdContent().getImage();
            if (!TextUtils.isEmpty(imgUrl)) {
                return imgUrl;
            }
            if (mBidBaseBean.getBidAdContent().getImgUrlList() != null
                    && mBidBaseBean.getBidAdContent().getImgUrlList().size() >= 1) {
                return mBidBaseBean.getBidAdContent().getImgUrlList().get(0);
            }
            return getIconUrl();
        }
        return "";
    }

    /**
     * 图片2
     */
    public String getImgUrl2() {
        // Needs at least two list entries; unlike getImgUrl1 it has no fallback to the image or
        // icon.
        if (mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null
                && mBidBaseBean.getBidAdContent().getImgUrlList() != null
                && mBidBaseBean.getBidAdContent().getImgUrlList().size() >= 2) {
            return mBidBaseBean.getBidAdContent().getImgUrlList().get(1);
        }
        return "";
    }

    /**
     * 图片3
     */
    public String getImgUrl3() {
        if (mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null
                && mBidBaseBean.getBidAdContent().getImgUrlList() != null
                && mBidBaseBean.getBidAdContent().getImgUrlList().size() >= 3) {
            return mBidBaseBean.getBidAdContent().getImgUrlList().get(2);
        }
        return "";
    }

    public String getAppIcon() {
        if (mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null) {
            return mBidBaseBean.getBidAdContent().getAppIcon();
        }
        return "";
    }

    public String getAppName() {
        if (mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null) {
            return mBidBaseBean.getBidAdContent().getAppName();
        }
        return "";
    }

    public String getEcpm() {
        if (mBidBaseBean != null) {
            // The price is turned into text with String.valueOf, so no rounding or formatting is
            // applied.
            return String.valueOf(mBidBaseBean.getPrice());
        }
        return "";
    }
    public String getOriginId(){
        if(mBidBaseBean != null){
            return mBidBaseBean.getOriginId();
        }
        return "";
    }

    public String getTitle(){
        if(mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null){
            return mBidBaseBean.getBidAdContent().getTitle();
        }
        return "";
    }
    public String getDescription(){
        if(mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null){
            return mBidBaseBean.getBidAdContent().getDescription();
        }
        return "";
    }

    public String getButtonText(){
        if(mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null){
            return mBidBaseBean.getBidAdContent().getActionText();
        }
        return "";
    }

    public String getAdPlaceId(){
        if(mBidBaseBean != null){
            return mBidBaseBean.getTagId();
        }
        return "";
    }

    public interface Callback {
        void onAdShow();

        void onAdClick();
    }

    /**
     * Callbacks are kept in insertion order and notified in that order; the same instance added
     * twice is notified twice.
     */
    public void addCallback(Callback mCallback) {
        if (mCallback != null) {
            mCallbacks.add(mCallback);
        }
    }

    /**
     * The mini program launch and click tracking run before the callbacks are notified.
     */
    private void notifyAdClick(int posCard, int posInCard, View adView) {
        // 获取微信小程序配置中的跳转链接，再直接客户端手动跳转小程序
        callAdClick(posCard, posInCard);
        if (mCallbacks != null && mCallbacks.size() > 0) {
            for (Callback callback : mCallbacks) {
                if (callback != null) {
                    callback.onAdClick();
                }
            }
        }
    }

    /**
     * Only the first call per instance reports; trackImp logs and drops any later call.
     */
    public void callAdShow(int posCard, int posInCard) {
        trackImp(posCard, posInCard);
    }

    /*
     * 在广告视图中加入空视图检测曝光，并设置点击监听
     */
    public void onAdClicked(ViewGroup adView, final int posCard, final int posInCard) {
        // Each call adds another NativeEmptyView and replaces adView's click listener; a null
        // container does nothing.
        if (adView != null) {
            NativeEmptyView mEmptyView = new NativeEmptyView(AdSdkInfo.sApplication, adView);
            mEmptyView.setCallback(new NativeEmptyView.EmptyViewCalback() {
                @Override
                public void onAdShow(View adView) {
                    // Impression tracking drops repeats, but the Callbacks' onAdShow is invoked on
                    // every show report.
                    callAdShow(posCard, posInCard);
                    if (mCallbacks != null && mCallbacks.size() > 0) {
                        for (Callback callback : mCallbacks) {
                            if (callback != null) {
                                callback.onAdShow();
                            }
                        }
                    }
                }

                @Override
                public void onAttachedToWindow() {

                }

                @Override
                public void onWindowFocusChanged(boolean isFirst) {

                }

                @Override
                public void onDetachedFromWindow() {

                }
            });
            adView.addView(mEmptyView);
            // Starts the NativeEmptyView polling; without this call it never reports a show.
            mEmptyView.setNeedCheckingShow(true);
            // Clicks anywhere on the container go through notifyAdClick, and the view passed on is
            // the container itself.
            adView.setOnClickListener(v -> YoyoNativeAd.this.notifyAdClick(posCard, posInCard, v));
        }
    }

    public void callAdClick(int posCard, int posInCard) {
        // The launch happens on every click, while trackClick reports only once.
        onClick();
        trackClick(posCard, posInCard);
    }

    public void onClick() {
        clickTime = System.currentTimeMillis();
        // With no bid nothing is launched, but clickTime has already been updated.
        if (mBidBaseBean != null) {
            try {
                String appId = YoYoAdManager.getWxAppId();
                // Without a configured WeChat app id the launch is skipped; click tracking in
                // callAdClick still runs afterwards.
                if (TextUtils.isEmpty(appId)) {
                    XLog.e(TAG, "wxAppId is null");
                    return;
                }
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(AdSdkInfo.sApplication, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                //原始ID
                req.userName = mBidBaseBean.getOriginId();
                //跳转路径
                req.path = mBidBaseBean.getPath();
                //0-正式版；1-测试版；2-体验版
                req.miniprogramType = 0;
                //透传参数
                req.extData = mBidBaseBean.getExtData();
                iwxapi.sendReq(req);
                XLog.e(TAG, "jumpWx");
            } catch (Throwable e) {
                XLog.e(TAG, "jumpWx Exception " + e);
            }

        }
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    /**
     * Holds the TRACK_TYPE_* values already reported; it is a plain HashSet, and its callers here
     * run on the main thread through the click listener and NativeEmptyView's main-looper handler.
     */
    private HashSet<Integer> trackMap = new HashSet<>();
    private final int TRACK_TYPE_IMP = 1;
    private final int TRACK_TYPE_CLICK = 2;
    private final int TRACK_TYPE_WIN = 3;

    /**
     * An empty or null URL becomes "". {price} is filled whenever a bid exists, but __posCard__
     * and __posInCard__ are replaced only for positive positions, e.g.
     * "?c=__posCard__&i=__posInCard__" with posCard 2 and posInCard 0 gives
     * "?c=2&i=__posInCard__".
     */
    private String replaceUrl(String url, int posCard, int posInCard) {
        if (TextUtils.isEmpty(url))
            return "";

        if (mBidBaseBean != null) {
            // 广告竞价成功价格
            if (url.contains("{price}")) {
                url = url.replace("{price}", String.valueOf(mBidBaseBean.getPrice()));
            }
        }

        // 卡片位置
        if (posCard > 0) {
            if (url.contains("__posCard__")) {
                url = url.replace("__posCard__", String.valueOf(posCard));
            }
        }
        if (posInCard > 0) {
            if (url.contains("__posInCard__")) {
                url = url.replace("__posInCard__", String.valueOf(posInCard));
            }
        }

        return url;
    }

    private void track(String url, int posCard, int posInCard) {
        XLog.d(TAG, "track  url = " + url);
        // Empty URLs are only logged; Request.Builder.url throws IllegalArgumentException if the
        // filled-in URL is not a valid http or https URL.
        if (!TextUtils.isEmpty(url)) {
            String replaceUrl = replaceUrl(url, posCard, posInCard);
            //http请求
            OkHttpClient okHttpClient = new OkHttpClient();
            // enqueue runs the request on OkHttp's dispatcher threads and returns at once; the
            // outcome is only logged.
            final Request request = new Request.Builder()
                    .url(replaceUrl)
                    .build();
            Call call = okHttpClient.newCall(request);
            //请求加入调度
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    //上报请求失败
                    XLog.d(TAG, "track onFailure " + e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response != null) {
                        XLog.d(TAG, "track code = " + response.code() + ", message =" + response.message());
                    } else {
                        XLog.d(TAG, "track onResponse response is null");
                    }
                }
            });
        } else {
            XLog.d(TAG, "track url is null");
        }
    }

    private void trackClick(int posCard, int posInCard) {
        if (!trackMap.contains(TRACK_TYPE_CLICK)) {
            if (mBidBaseBean != null) {
                // The click type is marked before sending, so a bid with no track data or clk URLs
                // still counts as reported; with a null bid nothing is marked and a later call can
                // try again.
                trackMap.add(TRACK_TYPE_CLICK);
                BidResponseBean.TrackBean trackBean = mBidBaseBean.getTrack();
                if (trackBean != null) {
                    ArrayList<String> impArray = trackBean.getClk();
                    if (impArray != null && impArray.size() > 0) {
                        for (String url : impArray) {
                            track(url, posCard, posInCard);
                        }
                    }
                }
            } else {
                XLog.d(TAG, "trackClick mBidBaseBean is null");
            }
        } else {
            //已经上报过，不再上报
            XLog.d(TAG, "trackClick 已经上报过");
        }

    }

    private void trackImp(int posCard, int posInCard) {
        if (!trackMap.contains(TRACK_TYPE_IMP)) {
            if (mBidBaseBean != null) {
                // Same rule as trackClick applied to the imp URLs: the type is marked once a bid
                // exists, whatever its track data holds.
                trackMap.add(TRACK_TYPE_IMP);
                BidResponseBean.TrackBean trackBean = mBidBaseBean.getTrack();
                if (trackBean != null) {
                    ArrayList<String> impArray = trackBean.getImp();
                    if (impArray != null && impArray.size() > 0) {
                        for (String url : impArray) {
                            track(url, posCard, posInCard);
                        }
                    }
                }
            } else {
                XLog.d(TAG, "trackImp mBidBaseBean is null");
            }
        } else {
            //已经上报过imp，不再上报
            XLog.d(TAG, "trackImp 已经上报过");
        }

    }

    private void trackWin(int posCard, int posInCard) {
        if (!trackMap.contains(TRACK_TYPE_WIN)) {
            // Here the win type is marked before the bid null check, so a null bid also blocks
            // later win reports; only the single getWinUrl URL is sent.
            trackMap.add(TRACK_TYPE_WIN);
            if (mBidBaseBean != null) {
                BidResponseBean.TrackBean trackBean = mBidBaseBean.getTrack();
                if (trackBean != null) {
                    String url = trackBean.getWinUrl();
                    if (!TextUtils.isEmpty(url)) {
                        track(url, posCard, posInCard);
                    }
                }
            } else {
                XLog.d(TAG, "trackWin mBidBaseBean is null");
            }
        } else {
            //已经上报过，不再上报
            XLog.d(TAG, "trackWin 已经上报过");
        }

    }
}
