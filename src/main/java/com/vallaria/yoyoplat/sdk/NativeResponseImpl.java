/*
 * Wraps one ad from the server as a YYNativeResponse, exposing its creative fields and turning
 * exposure, click and install events into reports. Most events go out on two channels: newDot
 * sends GET requests to the ad's own tracking URLs after filling their placeholders, and the
 * nine-argument dot posts the shared ARequestBean as JSON to the ad server. handleClick reports
 * the click and notifies the ChooseByClickListener. It then opens a landing page, launches or
 * downloads an app, or follows a deep link with a fallback, depending on the ad's CType. Install
 * reporting is ordered: dot(10004) must come before dot(10005), and install success is reported at
 * most once per instance.
 */
package com.vallaria.yoyoplat.sdk;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dollkey.hdownload.activity.AdWebViewActivity;
import com.dollkey.hdownload.serv.DownLoadNormalService;
import com.google.gson.Gson;
import com.vallaria.ad.api.ApiManage;
import com.vallaria.yoyoplat.base.ApiConstants;
import com.vallaria.yoyoplat.bean.ARequestBean;
import com.vallaria.yoyoplat.bean.AdInfoBean;
import com.vallaria.yoyoplat.bean.AppBean;
import com.vallaria.yoyoplat.bean.Fallback;
import com.vallaria.yoyoplat.bean.ImgsBean;
import com.vallaria.yoyoplat.bean.ResponseBean;
import com.vallaria.yoyoplat.bean.VideoBean;
import com.vallaria.yoyoplat.serv.CountdownService;
import com.vallaria.yoyoplat.util.AppUtils;
import com.vallaria.yoyoplat.util.HttpUtils;
import com.vallaria.yoyoplat.util.ListUtils;
import com.vallaria.yoyoplat.util.LogUtil;
import com.vallaria.yoyoplat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Built only from inside this package; one instance holds one ad and its per-ad reporting state.
 */
public class NativeResponseImpl implements YYNativeResponse {

    private final static String TAG = "NativeResponseImpl";

    /**
     * Last non-zero touch coordinates stored by setLocation.
     */
    private int downX;
    private int downY;
    private int upX;
    private int upY;
    /**
     * Measured view size captured in onExposed and reused by every later dot(int) report; it stays
     * 0 until the ad has been exposed.
     */
    private int height;
    private int width;
    /**
     * Install-report guards: mIsInstallStart is set by a 10004 report, and mIsInstalled makes sure
     * 10005 is sent only once.
     */
    private boolean mIsInstalled;
    private boolean mIsInstallStart;

    private YYNativeResponse.DownloadCallBack mDownloadCallBack;

    private ChooseByClickListener mChooseByClickListener;
    /**
     * Volatile so that an id written by setRequestId on another thread is seen when handleClick
     * hands it to a download.
     */
    private volatile long mRequestId;
    /**
     * Shared request body; each server report overwrites its fields in place, so it only ever
     * describes the latest event.
     */
    private ARequestBean mARequestBean;
    private AdInfoBean.DO mAdInfoBean;


    NativeResponseImpl(AdInfoBean.DO adInfoBean,
                       ARequestBean aRequestBean,
                       ChooseByClickListener chooseByClickListener) {
        this.mAdInfoBean = adInfoBean;
        this.mARequestBean = aRequestBean;
        this.mChooseByClickListener = chooseByClickListener;
    }

    /**
     * Any failure while querying the package manager counts as no handler, which sends the
     * deep-link path to the fallback.
     */
    private boolean deviceCanHandleIntent(Context context, Intent intent) {
        try {
            return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Scans every launcher activity and takes the first one whose package matches, returning null
     * when the package has none; the NEW_TASK flag lets the intent start from a non-activity
     * context.
     */
    public static Intent getAppOpenIntentByPackageName(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        List<ResolveInfo> list = pm.queryIntentActivities(launchIntent, PackageManager.GET_ACTIVITIES);
        String className = "";
        for (int i = 0; i < list.size(); i++) {
            ResolveInfo info = list.get(i);
            if (info.activityInfo.packageName.equals(pkgName)){
                className = info.activityInfo.name;
                break;
            }
        }
        if(TextUtils.isEmpty(className)){
            return null;
        }

        ComponentName cn = new ComponentName(pkgName, className);
        launchIntent.setComponent(cn);
        return launchIntent;
    }

    /**
     * A package that is not installed makes getPackageInfo throw, which is caught and logged, so
     * the result is false rather than an exception; null or empty names are rejected up front.
     */
    public synchronized static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 16384);
            return info != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void destroy() {

    }

    /**
     * Picks the tracking URL list for the event type and fires one GET per URL. Types with no list
     * here (10006, 10020, 10021) and empty lists leave urlList empty, so only the server POST
     * reports them. Example: a click (10001) whose ad has two tk_clk URLs sends two GETs.
     */
    private void newDot(final String id,
                        final String key,
                        int dotType,
                        int width,
                        int height,
                        Integer downX,
                        Integer downY,
                        Integer upX,
                        Integer upY) {
        // Clears the coordinates on the shared request bean; the tracking URLs themselves use only
        // this method's arguments.
        resetClickPosition();

        List<String> urlList = new ArrayList<>();
        if (mAdInfoBean != null && mAdInfoBean.getTrack() != null) {
            if (dotType == 10000) {
                if (!ListUtils.isEmpty(mAdInfoBean.getTrack().getTk_imp())) {
                    urlList = mAdInfoBean.getTrack().getTk_imp();
                }
            } else if (dotType == 10001) {
                if (!ListUtils.isEmpty(mAdInfoBean.getTrack().getTk_clk())) {
                    urlList = mAdInfoBean.getTrack().getTk_clk();
                }
            } else if (dotType == 10002) {
                if (!ListUtils.isEmpty(mAdInfoBean.getTrack().getTk_dle_start())) {
                    urlList = mAdInfoBean.getTrack().getTk_dle_start();
                }
            } else if (dotType == 10003) {
                if (!ListUtils.isEmpty(mAdInfoBean.getTrack().getTk_dle_success())) {
                    urlList = mAdInfoBean.getTrack().getTk_dle_success();
                }
            } else if (dotType == 10004) {
                if (!ListUtils.isEmpty(mAdInfoBean.getTrack().getTk_install_start())) {
                    urlList = mAdInfoBean.getTrack().getTk_install_start();
                }
            } else if (dotType == 10005) {
                if (!ListUtils.isEmpty(mAdInfoBean.getTrack().getTk_install_success())) {
                    urlList = mAdInfoBean.getTrack().getTk_install_success();
                }
            }
        }

        // An empty list sends nothing.
        for (String url : urlList) {
            newDot1(url, id, key, dotType, width, height, downX, downY, upX, upY);
        }
    }

    /**
     * Fires one asynchronous GET; the response is only logged, and a failure is neither retried
     * nor reported further.
     */
    private void newDot1(final String url1,
                         final String id,
                         final String key,
                         int dotType,
                         int width,
                         int height,
                         Integer downX,
                         Integer downY,
                         Integer upX,
                         Integer upY) {

        final String url2 = replaceData(url1, id, key, dotType, width, height, downX, downY, upX, upY);

        LogUtil.e("上报：dotType: " + dotType + "  url  " + url2);
        HttpUtils.doHttpRequest("GET", url2, "", "", true, ResponseBean.class, new HttpUtils.ObjectCallback<ResponseBean>() {
            @Override
            public void onFailure(int statusCode, Exception exception) {
                LogUtil.e(TAG, "onFailure  url  " + url2 + ", "
                        + ((exception != null && !TextUtils.isEmpty(exception.getMessage())) ?
                        exception.getMessage() : ""));
            }

            @Override
            public void onSuccess(ResponseBean o) {
                if (o != null) {
                    LogUtil.e(TAG, "onSuccess  url  " + url2 + ", " + o.toString());
                } else {
                    LogUtil.e(TAG, "onSuccess  url  " + url2);
                }
            }
        });
    }

    /**
     * Fills macro placeholders in a tracking URL. Size and timestamp are filled for every type,
     * but coordinates only for clicks, so other types keep __DOWNX__ and the like literally.
     * Example: "t?w=__WIDTH__&dx=__DOWNX__" with width 320, dotType 10001 and downX 15 becomes
     * "t?w=320&dx=15". A null coordinate prints as "null" through String.valueOf(Object).
     */
    private String replaceData(String url1,
                               String id,
                               String key,
                               int dotType,
                               int width,
                               int height,
                               Integer downX,
                               Integer downY,
                               Integer upX,
                               Integer upY) {
        String result;
        if (TextUtils.isEmpty(url1)) {
            return "";
        }
        if (url1.contains("__WIDTH__")) {
            result = url1.replace("__WIDTH__", String.valueOf(width));
        } else {
            result = url1;
        }
        if (result.contains("__HEIGHT__")) {
            result = result.replace("__HEIGHT__", String.valueOf(height));
        }
        // The timestamp is taken when each URL is built, so two URLs for the same event can differ
        // by a few milliseconds.
        if (result.contains("__TS__")) {
            result = result.replace("__TS__", String.valueOf(System.currentTimeMillis()));
        }
        if (dotType == 10001) {
            if (result.contains("__DOWNX__")) {
                result = result.replace("__DOWNX__", String.valueOf(downX));
            }
            if (result.contains("__DOWNY__")) {
                result = result.replace("__DOWNY__", String.valueOf(downY));
            }
            if (result.contains("__UPX__")) {
                result = result.replace("__UPX__", String.valueOf(upX));
            }
            if (result.contains("__UPY__")) {
                result = result.replace("__UPY__", String.valueOf(upY));
            }
        }
        return result;
    }


    /**
     * The getters read straight from the ad bean, so they reflect whatever the server response
     * held.
     */
    @Override
    public AppBean getApp() {
        return mAdInfoBean.getApp();
    }

    @Override
    public int getCType() {
        return mAdInfoBean.getCType();
    }

    @Override
    public int getCreativeType() {
        return mAdInfoBean.getCreativeType();
    }

    @Override
    public String getIconUrl() {
        return mAdInfoBean.getAdIcon();
    }

    @Override
    public List<ImgsBean> getImgList() {
        return mAdInfoBean.getImgs();
    }

    @Override
    public String getSubTitle() {
        return mAdInfoBean.getSubTitle();
    }

    @Override
    public String getTitle() {
        return mAdInfoBean.getTitle();
    }

    /**
     * Passes zero coordinates; setLocation ignores zeros, but the click reports still carry 0 for
     * all four.
     */
    @Override
    public void handleClick(View container) {
        handleClick(container, 0, 0, 0, 0);
    }

    @Override
    public VideoBean getVideo() {
        return mAdInfoBean.getVideoRsp();
    }

    /**
     * Reports an event outside exposure or click, using the id and key that the previous report
     * wrote to the request bean and the size from the last exposure. Example sequence 10005,
     * 10004, 10005, 10005: the first is dropped because install did not start, the second and
     * third are sent, and the last is dropped because success was already reported.
     */
    void dot(int dotType) {
        if (dotType == 10004) {
            mIsInstallStart = true;
        } else if (dotType == 10005) {
            if (mIsInstalled || !mIsInstallStart) {
                LogUtil.e("not start install or installed, not report install success");
                return;
            } else {
                mIsInstalled = true;
            }
        }
        dot(mARequestBean.getId(), mARequestBean.getKey(), dotType, width, height);
    }

    /**
     * Reports install success when pkg matches the ad's package. An empty pkg, or an ad without a
     * package name, skips the comparison and reports anyway, still subject to the once-only guard
     * in dot(int).
     */
    void dotInstalled(String pkg) {
        LogUtil.e("dotInstalled pkg = " + pkg);
        if (!TextUtils.isEmpty(pkg)) {
            if (mAdInfoBean != null && mAdInfoBean.getApp() != null
                    && !StringUtils.isNull(mAdInfoBean.getApp().getPackageName())) {
                LogUtil.e("dotInstalled pkg = " + pkg + ", " + mAdInfoBean.getApp().getPackageName());
                if (!mAdInfoBean.getApp().getPackageName().equals(pkg)) {
                    return;
                }
            }
        }
        dot(10005);
    }

    /**
     * Size must be read after layout, or the cached width and height are 0 for this and all later
     * reports. Creative type 8 gets an extra 10006 report alongside the impression.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onExposed(View nativeView) {
        width = nativeView.getMeasuredWidth();
        height = nativeView.getMeasuredHeight();
        dot(mAdInfoBean.getId(), mAdInfoBean.getKey(), 10000, width, height);
        if (mAdInfoBean.getCreativeType() == 8) {
            dot(mAdInfoBean.getId(), mAdInfoBean.getKey(), 10006, width, height);
        }
    }

    /**
     * The order is fixed: store coordinates, send tracking GETs, post the server report, notify
     * the listener, and only then navigate. If navigation throws, the click has already been
     * reported.
     */
    @Override
    public void handleClick(View nativeView, int downX, int downY, int upX, int upY) {
        setLocation(downX, downY, upX, upY);
        newDot(mAdInfoBean.getId(), mAdInfoBean.getKey(), 10001, width, height, downX, downY, upX, upY);
        dot(mAdInfoBean.getId(), mAdInfoBean.getKey(), 10001, width, height, downX, downY, upX, upY);

        LogUtil.e("handleClick mDownloadCallBack = " + mDownloadCallBack);
        // The listener comes from the constructor and is called on every click with no null check.
        mChooseByClickListener.onChoose(this);

        Context context = nativeView.getContext();

        // CType 0 opens the landing page in the in-app web view; every other CType needs an app
        // with a non-empty deep link, or the method returns after reporting.
        if (mAdInfoBean.getCType() == 0) {
            AdWebViewActivity.newInstance(context, mAdInfoBean.getLandingPage().getTargetUrl(), false);
        } else {
            AppBean app = mAdInfoBean.getApp();
            if (app != null) {
                String deeplinkStr = app.getDeeplinkUrl();
                if (TextUtils.isEmpty(deeplinkStr)) {
                    return;
                }
                // For CType 1 the deep-link field is used as the package download URL passed to
                // the download callback or service.
                String names = app.getAppname();
                String packname = app.getPackageName();
                int creaType = mAdInfoBean.getCType();
                // CType values other than 1, 2 and 3 do nothing beyond the reports already sent.
                switch (creaType) {
                    case 1: //下载
                        LogUtil.e("打开类型：dotType:  下载");
                        LogUtil.d("TYPE_DOWNLOAD requestId = " + mRequestId);
                        // An installed app with a launcher activity is opened. If the app is
                        // installed but has no launcher activity, or is not installed, it is
                        // downloaded again, through the callback when one is set and otherwise
                        // through DownLoadNormalService.
                        if (isAppInstalled(context, packname)) {
                            Intent intent = getAppOpenIntentByPackageName(context, packname);
                            if (intent == null) {
                                if (mDownloadCallBack != null) {
                                    mDownloadCallBack.startDownload(deeplinkStr, packname, names, mRequestId);
                                } else {
                                    // The service receives the download URL, title, package name
                                    // and request id as the extras "apk", "title", "packname" and
                                    // "requestId".
                                    context.startService(new Intent(context, DownLoadNormalService.class)
                                            .putExtra("apk", deeplinkStr)
                                            .putExtra("title", names)
                                            .putExtra("packname", packname)
                                            .putExtra("requestId", mRequestId));
                                }
                            } else {
                                context.startActivity(intent);
                            }
                        } else {
                            if (mDownloadCallBack != null) {
                                mDownloadCallBack.startDownload(deeplinkStr, packname, names, mRequestId);
                            } else {
                                context.startService(new Intent(context, DownLoadNormalService.class)
                                        .putExtra("apk", deeplinkStr)
                                        .putExtra("title", names)
                                        .putExtra("packname", packname)
                                        .putExtra("requestId", mRequestId));
                            }
                        }
                        break;
                    case 2: //DeepLink
                    case 3:
                        LogUtil.e("打开类型：dotType:  deeplink");
                        Uri uri = Uri.parse(deeplinkStr);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // When some activity resolves the deep link it is opened and 10020 is
                        // reported; otherwise the app's fallback decides what happens.
                        if (deviceCanHandleIntent(context, intent)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            dot(10020);
                        } else {
                            Fallback fallback = app.getFallback();
                            // A missing fallback or an empty fallback URL ends with a 10021
                            // report.
                            if (fallback == null || TextUtils.isEmpty(fallback.getUrl())) {
                                dot(10021);
                                return;
                            }

                            int fbType = fallback.getType();
                            switch (fbType) {
                                case 0: // 退化 H5
                                    LogUtil.e("打开类型：退化 dotType:  H5");
                                    AdWebViewActivity.newInstance(context, fallback.getUrl(), false);
                                    break;
                                case 1: // 退化 下载
                                    LogUtil.e("打开类型：退化 dotType:  下载");
                                    // Unlike case 1, the callback here gets the fallback URL
                                    // without first checking whether the app is installed.
                                    if (mDownloadCallBack != null) {
                                        mDownloadCallBack.startDownload(fallback.getUrl(), packname, names, mRequestId);
                                    } else {
                                        if (isAppInstalled(context, packname)) {
                                            Intent it = getAppOpenIntentByPackageName(context, packname);
                                            if (it == null) {
                                                context.startService(new Intent(context, DownLoadNormalService.class)
                                                        .putExtra("apk", fallback.getUrl())
                                                        .putExtra("title", names)
                                                        .putExtra("packname", packname)
                                                        .putExtra("requestId", mRequestId));
                                            } else {
                                                // A failure to launch the installed app is
                                                // swallowed, so nothing else happens for this click.
                                                try {
                                                    context.startActivity(it);
                                                } catch (Exception ignore) {
                                                }
                                            }
                                        } else {
                                            context.startService(new Intent(context, DownLoadNormalService.class)
                                                    .putExtra("apk", fallback.getUrl())
                                                    .putExtra("title", names)
                                                    .putExtra("packname", packname)
                                                    .putExtra("requestId", mRequestId));
                                        }
                                    }
                                    break;
                                // An unknown fallback type reports 10021 and opens nothing.
                                default:
                                    dot(10021);
                                    break;
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Keeps coordinates from an earlier click out of reports for other event types; the
     * nine-argument dot sets them again only for 10001.
     */
    private void resetClickPosition() {
        if (mARequestBean != null) {
            mARequestBean.setDownX(null);
            mARequestBean.setDownY(null);
            mARequestBean.setUpX(null);
            mARequestBean.setUpY(null);
        }
    }

    /**
     * Zero values are ignored, so earlier non-zero coordinates survive. Example: after (5,6,7,8),
     * a call with (10,0,12,40) leaves down at (10,6) and up at (12,40).
     */
    private void setLocation(int downX, int downY, int upX, int upY) {
        if (downX != 0) {
            this.downX = downX;
        }
        if (downY != 0) {
            this.downY = downY;
        }
        if (upX != 0) {
            this.upX = upX;
        }
        if (upY != 0) {
            this.upY = upY;
        }
    }

    @Override
    public void setDownloadCallBack(DownloadCallBack callBack) {
        this.mDownloadCallBack = callBack;
    }

    /**
     * The id is forwarded with every download this response starts.
     */
    @Override
    public void setRequestId(long requestId) {
        LogUtil.d("setRequestId requestId = " + requestId + ", this = " + this);
        mRequestId = requestId;
    }

    /**
     * Reports install success only when the ad's package now exists on the device, stopping
     * CountdownService first; dot(10005) still drops the report unless install was started and not
     * already reported.
     */
    public void tryInstallDot(Context context) {
        if (mARequestBean != null && mAdInfoBean != null && mAdInfoBean.getApp() != null) {
            if (!StringUtils.isNull(mAdInfoBean.getApp().getPackageName())
                    && AppUtils.checkApkExist(context, mAdInfoBean.getApp().getPackageName())) {
                CountdownService.stoptServer(context);
                dot(10005);
            }
        }
    }

    /**
     * Reports a non-click event on both channels, with no coordinates.
     */
    private void dot(String id, String key, int dotType, int width, int height) {
        newDot(id, key, dotType, width, height, null, null, null, null);
        dot(id, key, dotType, width, height, null, null, null, null);
    }

    /**
     * Writes the event into the shared request bean and posts it as JSON; the bean must be
     * non-null. Coordinates are copied only for clicks (10001), and resetClickPosition leaves them
     * null for everything else.
     */
    private void dot(String id,
                     String key,
                     int dotType,
                     int width,
                     int height,
                     Integer downX,
                     Integer downY,
                     Integer upX,
                     Integer upY) {
        resetClickPosition();

        mARequestBean.setId(id);
        mARequestBean.setKey(key);
        mARequestBean.setReportTypeCode(dotType);
        mARequestBean.setWidth(width);
        mARequestBean.setHeight(height);
        if (dotType == 10001) {
            mARequestBean.setDownX(downX);
            mARequestBean.setDownY(downY);
            mARequestBean.setUpX(upX);
            mARequestBean.setUpY(upY);
        }
        // The query string is built from the ApiConstants map, and its last character is dropped
        // before sending.
        StringBuilder sb = HttpUtils.map2KeyValue(ApiConstants.getUrlMap());
        HttpUtils.doHttpRequest("POST", ApiManage.serverUrl("http://union.adserver.example/router/V100/dotByPnames"),
                sb.substring(0, sb.length() - 1), new Gson().toJson(mARequestBean), true, ResponseBean.class, new HttpUtils.ObjectCallback<ResponseBean>() {
                    @Override
                    public void onFailure(int statusCode, Exception exception) {
                        LogUtil.e(TAG, (exception != null && !TextUtils.isEmpty(exception.getMessage())) ? exception.getMessage() : "");
                    }

                    // Code "0" means the server accepted the report, and the logged value is the
                    // report type code it returned; any other code logs the error field. Either
                    // way, nothing beyond the log depends on the response.
                    @Override
                    public void onSuccess(ResponseBean o) {
                        String result;
                        if (o.getCode().equals("0")) {
                            result = String.valueOf(o.getData().getCorrectReportTypeCode());
                        } else {
                            result = String.valueOf(o.getError());
                        }
                        LogUtil.e(TAG, result);
                    }
                });
    }

    /**
     * Called on every click, before navigation, with the response that was clicked.
     */
    public interface ChooseByClickListener {
        void onChoose(NativeResponseImpl response);
    }
}
