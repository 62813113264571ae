// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import standin.AdPlaceholder;

/** A self-rendered placeholder ad titled "Ad": registered views report clicks, registering reports the exposure. */
public class XAdNativeResponse implements NativeResponse {
    private AdDislikeListener dislikeListener;

    XAdNativeResponse() {
    }

    public void setAdDislikeListener(AdDislikeListener listener) {
        this.dislikeListener = listener;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        List<View> all = new ArrayList<>();
        if (clickViews != null) {
            all.addAll(clickViews);
        }
        if (creativeViews != null) {
            all.addAll(creativeViews);
        }
        for (View v : all) {
            v.setOnClickListener(x -> listener.onAdClick());
        }
        // Here exposure is posted right after registration, without checking that any view is on
        // screen, while the Baidu SDK reports exposure only once the ad is actually shown.
        AdPlaceholder.post(listener::onADExposed);
    }

    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public boolean isNeedDownloadApp() {
        return false;
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getActButtonString() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getAdMaterialType() {
        return MaterialType.NORMAL.getValue();
    }

    @Override
    public String getTitle() {
        // This stub gives every ad the same fixed title, while the Baidu SDK gives the title of
        // the ad it served.
        return "Ad";
    }
}
