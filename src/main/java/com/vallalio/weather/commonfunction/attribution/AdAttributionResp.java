/*
 * Wraps an attribution-report response whose payload comes either as JSON in resp_data or as an
 * encoded string. getAdAttributionResultBean decodes that string on demand and caches the result.
 * It gzip-decompresses the string, swaps '+' and '/' for '-' and '_', passes the text to
 * NativeLib.d with mode 3 and parses it with Gson. Unlike CallResultResp it also logs the
 * decompressed text, and it passes 3 rather than 2.
 */
package com.vallalio.weather.commonfunction.attribution;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.vallalio.weather.app.YoYoApplication;
import com.vallalio.weather.commonfunction.antifraud.bean.BaseBean;
import com.vallalio.weather.utils.GzipUtils;

import java.io.Serializable;

public class AdAttributionResp extends BaseBean implements Serializable {

    @SerializedName(value = "resp_data")
    private AdAttributionResultBean adAttributionResultBean;
    private String encrypt_compress_resp_data = null;

    public AdAttributionResultBean getAdAttributionResultBean() {
        // Skips decoding when a bean is already present or no encoded text remains.
        if (adAttributionResultBean == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String toString = GzipUtils.decompressString(encrypt_compress_resp_data);
                // Logged before the null check, so a failed decompress logs "uncompressToString =
                // null".
                LogUtils.d("AdAttributionResp", "uncompressToString = " + toString);
                if (toString != null) {
                    // For example "x+y/z" becomes "x-y_z" before NativeLib.d sees it.
                    String compressToString = toString.replaceAll("\\+", "-").replaceAll("/", "_");
                    String uncompressData = NativeLib.d(
                            YoYoApplication.instance.getApplicationContext(),
                            compressToString, 3);
                    LogUtils.d("AdAttributionResp", "uncompressData = " + uncompressData);
                    adAttributionResultBean = GsonUtils.fromJson(uncompressData, AdAttributionResultBean.class);
                } else {
                    LogUtils.d("AdAttributionResp", "uncompressData is null ");
                }
            } catch (Exception e) {
                LogUtils.e("AdAttributionResp", "uncompressData Exception " + e);
            }
            // Cleared whatever the outcome, so a payload that fails is not decoded again and the
            // getter keeps returning null.
            encrypt_compress_resp_data = null;
        }
        return adAttributionResultBean;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    public void setAdAttributionResultBean(AdAttributionResultBean adAttributionResultBean) {
        this.adAttributionResultBean = adAttributionResultBean;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }
}
