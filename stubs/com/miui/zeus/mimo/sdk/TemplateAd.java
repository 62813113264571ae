// Plain stand-in for the Xiaomi MiMo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.miui.zeus.mimo.sdk;

public class TemplateAd {
    public TemplateAd() {}
    public void load(java.lang.String a0, java.lang.Object a1) {  }
    public interface TemplateAdLoadListener {
        void onAdLoadFailed(int a0, java.lang.String a1);
        void onAdLoaded();
    }
    public interface TemplateAdInteractionListener {
        void onAdClick();
        void onAdShow();
        void onAdDismissed();
        void onAdRenderFailed(int a0, java.lang.String a1);
    }
}
