/*
 * Reads a file from the app's assets into memory and decodes it as UTF-8 text.
 */
package com.vallaria.ad.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class XAssentUtils {
    /**
     * The asset's text, or "" when it cannot be read.
     */
    public static String getJsonFromAssent(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            XLog.e("XAssentUtils", "getJsonFromAssent " + fileName + " " + e);
            return "";
        }
    }
}
