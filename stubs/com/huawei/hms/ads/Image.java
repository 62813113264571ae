// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads;

public class Image {
    public Image() {}
    public android.graphics.drawable.Drawable getDrawable() { return null; }
}
