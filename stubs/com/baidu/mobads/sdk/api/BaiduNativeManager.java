// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.AdPlaceholder;

public class BaiduNativeManager {
    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
    }

    /**
     * Both loads ignore their request parameters and always post one placeholder ad, never calling
     * onNoAd or onNativeFail, whereas the Baidu SDK requests ads and can report either.
     */
    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        AdPlaceholder.post(() -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context))));
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        AdPlaceholder.post(() -> listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse())));
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNoAd(int code, String msg);

        void onNativeFail(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNoAd(int code, String msg);

        void onNativeFail(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
