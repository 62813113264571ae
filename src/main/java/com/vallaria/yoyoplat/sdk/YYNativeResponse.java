/*
 * Contract for one platform ad shown natively: getters expose the parsed ad, onExposed and
 * handleClick report what happened on a view, and setDownloadCallBack hands any download start to
 * the app.
 */
package com.vallaria.yoyoplat.sdk;

import android.view.View;

import com.vallaria.yoyoplat.bean.AppBean;
import com.vallaria.yoyoplat.bean.ImgsBean;
import com.vallaria.yoyoplat.bean.VideoBean;

import java.util.List;

/**
 * One native ad of the own platform: its content, exposure and click handling, and the download it
 * may start.
 */
public interface YYNativeResponse {

    void destroy();

    AppBean getApp();

    int getCType();

    int getCreativeType();

    String getIconUrl();

    List<ImgsBean> getImgList();

    String getSubTitle();

    String getTitle();

    VideoBean getVideo();

    void onExposed(View nativeView);

    void handleClick(View container);

    /**
     * Variant taking the touch-down and touch-up positions, the same four values ARequestBean
     * carries.
     */
    void handleClick(View nativeView, int downX, int downY, int upX, int upY);

    void setDownloadCallBack(DownloadCallBack callBack);

    void setRequestId(long requestId);

    interface DownloadCallBack {
        void startDownload(String downloadUrl, String packageName, String filePath, long createTime);
    }
}
