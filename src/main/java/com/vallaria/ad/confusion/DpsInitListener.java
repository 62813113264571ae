package com.vallaria.ad.confusion;

import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.vallaria.ad.utils.XLog;

/**
 * Forwards Douyin content SDK init results to mToutiaoCallback on the thread used by
 * ThreadUtils.runOnUiThread. On success it also sets mIsInitTTDps, which can happen before the posted callback
 * runs.
 */
class DpsInitListener implements DPSdkConfig.InitListener {
    final AdSdkInfo adSdkInfo;

    DpsInitListener(AdSdkInfo adSdkInfo) {
        this.adSdkInfo = adSdkInfo;
    }

    @Override
    public void onInitComplete(boolean b, String msg) {
        XLog.e("initTouTiaoDps", "onInitComplete b = " + b + ", msg = " + msg);
        if (b) {
            ThreadUtils.runOnUiThread(new DpsInitSuccessWithMsgRunnable(this));
            adSdkInfo.mIsInitTTDps = true;
        } else {
            ThreadUtils.runOnUiThread(new DpsInitFailWithMsgRunnable(this));
        }
    }

    @Override
    public void onInitComplete(boolean b) {
        XLog.e("initTouTiaoDps", "onInitComplete b = " + b);
        if (b) {
            ThreadUtils.runOnUiThread(new DpsInitSuccessRunnable(this));
            adSdkInfo.mIsInitTTDps = true;
        } else {
            ThreadUtils.runOnUiThread(new DpsInitFailRunnable(this));
        }
    }
}
