// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public abstract class XAdNativeResponse implements com.baidu.mobads.sdk.api.NativeResponse {
    public XAdNativeResponse() {}
    public void setAdDislikeListener(java.lang.Object a0) {  }
}
