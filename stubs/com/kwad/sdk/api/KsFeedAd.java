// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import standin.AdPlaceholder;

/** A placeholder ad; it earns nothing. */
public class KsFeedAd {
    KsFeedAd() {
    }

    public int getECPM() {
        // Always 0 here, while the SDK reports the ad's eCPM.
        return 0;
    }

    private AdInteractionListener interactionListener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /** The closable "Ad" view: shown once attached, a click reports onAdClicked, its close mark the dislike. */
    public View getFeedView(Context context) {
        View v = AdPlaceholder.closable(context, () -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked();
            }
        }, () -> {
            if (interactionListener != null) {
                interactionListener.onDislikeClicked();
            }
        });
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attached) {
                // onAdShow fires on the first attach only, with no visibility check.
                attached.removeOnAttachStateChangeListener(this);
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View detached) {
            }
        });
        return v;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
