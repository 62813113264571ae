// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    public GDTAdSdk() {}
    public static void init(android.content.Context a0, java.lang.String a1) {  }
}
