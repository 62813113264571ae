// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.kwad.sdk.api;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import java.util.Collections;
import java.util.List;
import standin.AdPlaceholder;

/** A placeholder ad; it earns nothing. */
public class KsNativeAd {
    KsNativeAd() {
    }

    public int getECPM() {
        // Always 0 here, while the SDK reports the ad's eCPM.
        return 0;
    }

    public String getAppName() {
        return "Ad";
    }

    public String getAdDescription() {
        return "";
    }

    public String getAppIconUrl() {
        return "";
    }

    public String getActionDescription() {
        return "";
    }

    public List<KsImage> getImageList() {
        return Collections.singletonList(new KsImage());
    }

    /** Reports onAdShow, and onAdClicked when one of the click views is clicked. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        AdPlaceholder.post(() -> listener.onAdShow(this));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }
}
