/*
 * Wraps the user attribution-source response, with its payload either as JSON under resp_data or
 * as an encoded string. getAttributionSourceBean decodes the string lazily. It gzip-decompresses
 * the string, swaps '+' and '/' for '-' and '_', passes the text to NativeLib.d with mode 3 and
 * parses the result with Gson. It caches the bean and clears the encoded text whether or not
 * decoding worked. The nested AttributionSourceBean carries source, area type and server time,
 * with non-zero defaults where noted.
 */
package com.vallalio.weather.commonfunction.attribution;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.vallalio.weather.app.YoYoApplication;
import com.vallalio.weather.commonfunction.antifraud.bean.BaseBean;
import com.vallalio.weather.utils.GzipUtils;

import java.io.Serializable;

public class AttributionSourceResp extends BaseBean implements Serializable {

    private AttributionSourceBean resp_data;
    private String encrypt_compress_resp_data = null;

    public AttributionSourceBean getAttributionSourceBean() {
        // Decoding runs only when resp_data is still null and encoded text is present.
        if (resp_data == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String toString = GzipUtils.decompressString(encrypt_compress_resp_data);
                if (toString != null) {
                    // For example "p+q/r" becomes "p-q_r" before NativeLib.d.
                    String compressToString = toString.replaceAll("\\+", "-").replaceAll("/", "_");
                    String uncompressData = NativeLib.d(
                            YoYoApplication.instance.getApplicationContext(),
                            compressToString, 3);
                    LogUtils.d("AttributionSourceResp", "uncompressData = " + uncompressData);
                    resp_data = GsonUtils.fromJson(uncompressData, AttributionSourceBean.class);
                } else {
                    LogUtils.d("AttributionSourceResp", "uncompressData is null ");
                }
            } catch (Exception e) {
                LogUtils.e("AttributionSourceResp", "uncompressData Exception " + e);
            }

            // Cleared after any attempt, so a failed payload leaves resp_data null for every later
            // call.
            encrypt_compress_resp_data = null;
        }
        return resp_data;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    public void setAttributionSourceBean(AttributionSourceBean attributionSourceBean) {
        this.resp_data = attributionSourceBean;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }

    /**
     * A static nested class, so Gson builds it through its no-arg constructor and the field
     * defaults below hold for fields the response leaves out.
     */
    public static class AttributionSourceBean implements Serializable {
        /**
         * A response without a source reads -1 here, not 0, so callers can tell "missing" apart
         * from a sent 0.
         */
        private int source = -1;
        private long systemTime;
        /**
         * Written out as 0, which is also Java's default for an int field.
         */
        private int areaType = 0;

        public int getAreaType() {
            return areaType;
        }

        public int getSource() {
            return source;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public void setAreaType(int areaType) {
            this.areaType = areaType;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setSystemTime(long systemTime) {
            this.systemTime = systemTime;
        }

        @Override
        public String toString() {
            return "AttributionSourceBean{" +
                    "systemTime=" + systemTime +
                    ", source=" + source +
                    ", areaType=" + areaType +
                    "}";
        }
    }
}
