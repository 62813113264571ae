// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.comm.util;

public class AdError {
    public AdError() {}
    public int getErrorCode() { return (int)1291; }
    public java.lang.String getErrorMsg() { return null; }
}
