// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The placeholder ad downloads no app, so a NativeView never takes this button. */
public class AppDownloadButton extends Button {
    public AppDownloadButton(Context context) {
        super(context);
    }

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppDownloadButtonStyle(AppDownloadButtonStyle style) {
        setTextColor(style.normalStyle.textColor);
        if (style.normalStyle.background != null) {
            setBackground(style.normalStyle.background);
        }
    }

    /**
     * Does nothing here; HMS updates the button to the app's download state.
     */
    public void refreshAppStatus() {
    }
}
