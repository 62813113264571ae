// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    java.lang.String getECPMLevel();
    void registerViewForInteraction(android.view.View a0, java.util.List<android.view.View> a1, java.util.List<android.view.View> a2, java.lang.Object a3);
    boolean isNeedDownloadApp();
    java.lang.Object getBrandName();
    java.lang.String getActButtonString();
    java.lang.String getDesc();
    java.lang.String getIconUrl();
    java.lang.String getImageUrl();
    java.util.List<java.lang.String> getMultiPicUrls();
    java.lang.String getAdMaterialType();
    java.lang.String getTitle();
    public interface AdInteractionListener {
        void onAdClick();
        void onADExposed();
        void onAdUnionClick();
        void onADStatusChanged();
        void onADExposureFailed(int a0);
    }
    public interface AdDislikeListener {
        void onDislikeClick();
    }
    public static class MaterialType {
        public MaterialType() {}
        public static final int VIDEO = (int)1305;
        public static final int NORMAL = (int)1306;
    }
}
