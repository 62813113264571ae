/*
 * Wraps a call-result response whose payload arrives either as plain JSON under resp_data or as an
 * encoded string. getCallResultBean decodes the encoded form lazily, on its first call. It
 * gzip-decompresses the string, swaps two characters, passes the text to NativeLib.d with mode 2
 * and parses the result with Gson into a CallResultBean. The encoded string is cleared after one
 * attempt, so later calls return the cached bean, or null if decoding failed.
 */
package com.vallalio.weather.commonfunction.antifraud.bean;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.vallalio.weather.app.YoYoApplication;
import com.vallalio.weather.utils.GzipUtils;

import java.io.Serializable;

public class CallResultResp extends BaseBean implements Serializable {

    @SerializedName(value = "resp_data")
    private CallResultBean callResultBean;
    private String encrypt_compress_resp_data = null;

    public CallResultBean getCallResultBean() {
        // Decoding runs only while no bean is set and encoded text remains, so a bean set directly
        // or parsed from resp_data skips it.
        if (callResultBean == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String toString = GzipUtils.decompressString(encrypt_compress_resp_data);
                if (toString != null) {
                    // Maps '+' to '-' and '/' to '_', the URL-safe Base64 letters; for example
                    // "ab+c/d" becomes "ab-c_d".
                    String compressToString = toString.replaceAll("\\+", "-").replaceAll("/", "_");
                    String uncompressData = NativeLib.d(
                            YoYoApplication.instance.getApplicationContext(),
                            compressToString, 2);
                    LogUtils.d("CallResultResp", "uncompressData = " + uncompressData);
                    callResultBean = GsonUtils.fromJson(uncompressData, CallResultBean.class);
                } else {
                    LogUtils.d("CallResultResp", "uncompressData is null ");
                }
            } catch (Exception e) {
                LogUtils.e("CallResultResp", "uncompressData Exception " + e);
            }

            // Cleared even after an exception or a null decompress, so a bad payload is tried only
            // once and later calls return null without retrying.
            encrypt_compress_resp_data = null;
        }
        return callResultBean;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    public void setCallResultBean(CallResultBean callResultBean) {
        this.callResultBean = callResultBean;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }
}
