// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public class AdView extends android.widget.RelativeLayout {
    public AdView() { super((android.content.Context) null); }
    public AdView(android.content.Context a0, java.lang.String a1) { super((android.content.Context) null); }
    public void setListener(java.lang.Object a0) {  }
}
