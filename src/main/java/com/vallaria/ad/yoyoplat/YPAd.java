/*
 * Wraps one YYNativeResponse as a YoYoAd so the host can read its title, subtitle, icon and up to
 * three image URLs, and report exposure and clicks back to the response. Host code binds views
 * through onAdClicked. A touch listener on the container records raw press and release coordinates
 * and sends a coordinate click. Plain click listeners on the other views send a view-only click.
 * Both paths also notify the IAdClick given at construction. After release the null checks turn
 * forwarding calls into no-ops.
 */
package com.vallaria.ad.yoyoplat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.DislikeInteractionCallback;
import com.vallaria.ad.main.IAdClick;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoMediaView;
import com.vallaria.ad.utils.XLog;
import com.vallaria.yoyoplat.bean.ImgsBean;
import com.vallaria.yoyoplat.sdk.YYNativeResponse;

/**
 * yoyo平台广告对象
 */

public class YPAd implements YoYoAd {

    private int adType;
    private YYNativeResponse mYoYoAdBean;
    private DownloadCallBack mDownloadCallBack = null;
    private IAdClick mIAdClick;
    private boolean isNativeExpress;
    private String adPlaceId;
    private long requestId;
    private long requestTime;

    /**
     * Stores the response and callback as given; isNativeExpress is fixed to false here and
     * nothing shown changes it.
     */
    YPAd(YYNativeResponse mYoYoAdBean, String adPlaceId, IAdClick iAdClick) {
        this.mYoYoAdBean = mYoYoAdBean;
        this.mIAdClick = iAdClick;
        isNativeExpress = false;
        setAdPlaceId(adPlaceId);
    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @Override
    public String getAdPlaceId() {
        return adPlaceId;
    }

    @Override
    public void exposure(View view) {
        // Both the response and the view are required; when either is null nothing is reported,
        // including onAdShow, so a host passing a null view never gets a show event.
        if (mYoYoAdBean != null && view != null) {
            mYoYoAdBean.onExposed(view);
            if (mIAdClick != null) {
                mIAdClick.onAdShow();
            }
        }
    }

    /**
     * Raw screen coordinates kept between events: the DOWN values wait here until the matching UP
     * so the pair can be sent together.
     */
    public int downX, downY, upX, upY;

    /**
     * Returning true for every action, DOWN included, claims the gesture so the container also
     * receives the UP. MOVE and CANCEL are ignored, so a cancelled gesture sends no click.
     * Example: a press at (120, 640) released at (124, 642) sends 120, 640, 124, 642, with the
     * container reported as the clicked view.
     */
    private boolean handleTouch(ViewGroup csjCdView, View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = (int) motionEvent.getRawX();
            downY = (int) motionEvent.getRawY();
        } else if (action == MotionEvent.ACTION_UP) {
            upX = (int) motionEvent.getRawX();
            upY = (int) motionEvent.getRawY();
            viewGrouphandleClick(csjCdView, downX, downY, upX, upY);
        }
        return true;
    }

    /**
     * Path for views passed as clickViews: the SDK gets only the view, with no coordinates, then
     * the host callback is told.
     */
    private void handleClick(View view) {
        if (mYoYoAdBean != null) {
            mYoYoAdBean.handleClick(view);
        }
        if (mIAdClick != null) {
            mIAdClick.onAdClick(view);
        }
    }

    /**
     * Arguments arrive in down-x, down-y, up-x, up-y order, as collected by handleTouch.
     */
    private void viewGrouphandleClick(View view, int i1, int i2, int i3, int i4) {
        if (mYoYoAdBean != null) {
            mYoYoAdBean.handleClick(view, i1, i2, i3, i4);
        }
        if (mIAdClick != null) {
            mIAdClick.onAdClick(view);
        }
    }

    @Override
    public String getActionType() {
        return "";
    }

    /**
     * Logo图标
     */
    @Override
    public Bitmap getLogo() {
        return null;
    }

    @Override
    public String getLogoUrl() {
        return null;
    }

    /**
     * 开发者名称
     */
    @Override
    public String getBrandName() {
        return "网盟";
    }

    /**
     * 获取来源
     */
    @Override
    public int getSource() {
        return 6;
    }

    @Override
    public String getSourceName() {
        return "YOYO_PLAT";
    }

    @Override
    public String getEcpm() {
        return null;
    }

    @Override
    public void setEcpm(String ecpm) {

    }

    @Override
    public String getSdkVersion() {
        return "1.1";
    }

    @Override
    public String getImgUrl1() {
        // Each image getter checks the list size before indexing, so a response with fewer images
        // yields null rather than an out-of-range error.
        if (mYoYoAdBean != null && mYoYoAdBean.getImgList() != null && mYoYoAdBean.getImgList().size() > 0) {
            return ((ImgsBean) mYoYoAdBean.getImgList().get(0)).getUrl();
        }
        return null;
    }

    @Override
    public String getImgUrl2() {
        if (mYoYoAdBean != null && mYoYoAdBean.getImgList() != null && mYoYoAdBean.getImgList().size() > 1) {
            return ((ImgsBean) mYoYoAdBean.getImgList().get(1)).getUrl();
        }
        return null;
    }

    @Override
    public String getImgUrl3() {
        if (mYoYoAdBean != null && mYoYoAdBean.getImgList() != null && mYoYoAdBean.getImgList().size() > 2) {
            return ((ImgsBean) mYoYoAdBean.getImgList().get(2)).getUrl();
        }
        return null;
    }

    @Override
    public String getButtonText() {
        return "";
    }

    @Override
    public String getTitle() {
        if (mYoYoAdBean != null) {
            return mYoYoAdBean.getTitle();
        }
        return null;
    }

    @Override
    public String getDescription() {
        if (mYoYoAdBean != null) {
            return mYoYoAdBean.getSubTitle();
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        if (mYoYoAdBean != null) {
            return mYoYoAdBean.getIconUrl();
        }
        return null;
    }

    @Override
    public boolean isNativeExpress() {
        return isNativeExpress;
    }

    @Override
    public void onAdClicked(ViewGroup view, final View... clickViews) {

        if (view != null) {
            view.setOnTouchListener((view1, motionEvent) -> handleTouch(view, view1, motionEvent));
        }

        // Each extra view gets its own click listener, replacing any it had; with no extra views
        // only the container is wired.
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> handleClick(v));
        }
    }

    @Override
    public void release() {
        // The SDK download wrapper set earlier stays on the response object but forwards nothing
        // once mDownloadCallBack is null.
        if (mYoYoAdBean != null) {
            mYoYoAdBean = null;
        }
        if (mDownloadCallBack != null) {
            mDownloadCallBack = null;
        }
        if (mIAdClick != null) {
            mIAdClick = null;
        }
    }

    @Override
    public void setDownloadCallBack(DownloadCallBack downloadCallBack) {
        this.mDownloadCallBack = downloadCallBack;
        // The wrapper reads mDownloadCallBack each time it fires, so a later setDownloadCallBack
        // or release changes what the start-download event reaches. Without a response the host
        // callback is stored but nothing is wired.
        if (mYoYoAdBean != null) {
            mYoYoAdBean.setDownloadCallBack(new YYNativeResponse.DownloadCallBack() {
                @Override
                public void startDownload(String downloadUrl, String packageName, String filePath, long createTime) {
                    XLog.e("startDownload mDownloadCallBack = " + String.valueOf(mDownloadCallBack));
                    if (mDownloadCallBack != null) {
                        mDownloadCallBack.startDownload(downloadUrl, packageName, filePath, createTime);
                    }
                }
            });
        }
    }

    @Override
    public void addCallback(Callback callback) {

    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public SdkInfo getSdkInfo() {
        return null;
    }

    @Override
    public int getModel() {
        return 2;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean show(Activity activity) {
        return false;
    }

    @Override
    public void bindDislike(Activity activity, DislikeInteractionCallback dislikeCallback) {

    }

    @Override
    public void bindMediaView(YoYoMediaView mediaView) {
    }

    public void setAdPlaceId(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    @Override
    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public long getRequestId() {
        return requestId;
    }

    @Override
    public void setRequestSuccessTime(long time) {
        this.requestTime = time;
    }

    @Override
    public long getRequestSuccessTime() {
        return requestTime;
    }
}
