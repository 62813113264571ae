/*
 * Gunzips byte arrays and strings, passing non-gzip input through unchanged. decompressString and
 * decompressToString wrap decompressBytes and turn any failure into null. decompressBytes lets
 * handleGzipError decide whether a failure means raw data or a real error.
 */
package com.vallalio.weather.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtils {
    /**
     * ISO-8859-1 maps each char 0–255 to one byte, so a string holding raw binary data turns back
     * into the same bytes.
     */
    static String charsetName = "ISO-8859-1";

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the input unchanged only when it is non-empty and the failure is an IOException
     * whose message contains "unknown format", treating it as uncompressed data; every other
     * failure is rethrown.
     */
    private static byte[] handleGzipError(Exception e, byte[] content) throws Exception{
        try {
            if (e instanceof IOException && e.getMessage() != null && e.getMessage().contains("unknown format")) {
                if (content != null && content.length > 0) {
                    return content;
                }
            }
        } catch (Exception e1) {
        }
        throw e;
    }

    public static String decompressString(String context){
        try {
            return decompressToString(context.getBytes(charsetName));
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    public static String decompressToString(byte[] context) {
        byte[] bufs2;
        try {
            bufs2 = decompressBytes(context);
            if (bufs2 != null) {
                // Decodes with the platform default charset.
                return new String(bufs2);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] decompressBytes(byte[] buf3) throws Exception{
        try {
            return gunzipBytes(buf3);
        } catch (Exception e) {
            return handleGzipError(e, buf3);
        }
    }

    private static byte[] gunzipBytes(byte[] buf2) throws Exception{
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        GZIPInputStream gzip = null;
        try {
            baos = new ByteArrayOutputStream();
            bais = new ByteArrayInputStream(buf2);
            gzip = new GZIPInputStream(bais);
            byte[] buf = new byte[1024];
            while (true) {
                // read returns -1 at end of stream; chunks of up to 1024 bytes are copied until
                // then.
                int count = gzip.read(buf);
                if (count <= 0) {
                    break;
                }
                baos.write(buf, 0, count);
            }
            byte[] byteArray = baos.toByteArray();
            closeQuietly(gzip);
            closeQuietly(bais);
            closeQuietly(baos);
            return byteArray;
        } catch (Throwable th) {
            closeQuietly(gzip);
            closeQuietly(bais);
            closeQuietly(baos);
            throw th;
        }
    }
}
