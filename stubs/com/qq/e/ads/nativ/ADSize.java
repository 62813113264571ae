// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize() {}
    public ADSize(java.lang.Object a0, int a1) {}
}
