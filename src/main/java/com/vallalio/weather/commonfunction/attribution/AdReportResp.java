/*
 * Wraps an ad-report response whose payload comes as JSON under resp_data or as an encoded string.
 * getAdReportBean decodes the string once, on demand. It gzip-decompresses the string, swaps '+'
 * and '/' for '-' and '_', passes the text to NativeLib.d with mode 3 and parses it into an
 * AdReportBean with Gson. It then caches that bean and clears the encoded text.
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

public class AdReportResp extends BaseBean implements Serializable {
    @SerializedName(value = "resp_data")
    private AdReportBean adReportBean;
    private String encrypt_compress_resp_data = null;

    public AdReportBean getAdReportBean() {
        // A bean already present, from resp_data or the setter, wins over the encoded text.
        if (adReportBean == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String toString = GzipUtils.decompressString(encrypt_compress_resp_data);
                if (toString != null) {
                    // For example "k+m/n" becomes "k-m_n".
                    String compressToString = toString.replaceAll("\\+", "-").replaceAll("/", "_");
                    String uncompressData = NativeLib.d(
                            YoYoApplication.instance.getApplicationContext(),
                            compressToString, 3);
                    LogUtils.d("AdReportResp", "uncompressData = " + uncompressData);
                    adReportBean = GsonUtils.fromJson(uncompressData, AdReportBean.class);
                } else {
                    LogUtils.d("AdReportResp", "uncompressData is null ");
                }
            } catch (Exception e) {
                LogUtils.e("AdReportResp", "uncompressData Exception " + e);
            }
            // Cleared after any attempt, even one that threw, so decoding never repeats.
            encrypt_compress_resp_data = null;
        }
        return adReportBean;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    public void setAdReportBean(AdReportBean adReportBean) {
        this.adReportBean = adReportBean;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }
}
