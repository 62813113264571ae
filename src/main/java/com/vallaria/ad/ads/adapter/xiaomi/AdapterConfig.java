package com.vallaria.ad.ads.adapter.xiaomi;

import com.blankj.utilcode.util.RomUtils;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.utils.XLog;
import com.vallaria.ad.utils.XSystemUtil;

/**
 * Xiaomi (MiMo) ads for GroMore: they run only on Xiaomi phones with the MiMo SDK in the app.
 */
public class AdapterConfig {
    public static final String TAG = "XiaomiAdapterConfig";
    private static int sInitCode = GmConstant.CODE_NOT_INIT;

    public static int getsInitCode() {
        return sInitCode;
    }

    public static void init(String appId, ISdkInitListener sdkInitListener) {
        if (!RomUtils.isXiaomi()) {
            sInitCode = GmConstant.CODE_BRAND_ERROR;
            XLog.d(TAG, "init 非小米手机不初始化小米广告");
            if (sdkInitListener != null) {
                sdkInitListener.onFailed("非小米手机不初始化小米广告");
            }
            return;
        }
        if (!XSystemUtil.hasClass("com.miui.zeus.mimo.sdk.TemplateAd")) {
            sInitCode = GmConstant.CODE_NOT_HAVE_SDK;
            XLog.d(TAG, "init 没有集成小米广告SDK");
            if (sdkInitListener != null) {
                sdkInitListener.onFailed("没有集成小米广告SDK");
            }
            return;
        }
        sInitCode = GmConstant.CODE_SUCCESS;
        if (sdkInitListener != null) {
            sdkInitListener.onSuccess();
        }
    }

    public interface ISdkInitListener {
        void onSuccess();

        void onFailed(String message);
    }
}
