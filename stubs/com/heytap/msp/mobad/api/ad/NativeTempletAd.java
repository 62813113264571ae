// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.Collections;

import standin.AdPlaceholder;

/** loadAd answers with one template view; render() builds its closable "Ad" view (shown when attached, click, close). */
public class NativeTempletAd {
    private final Context context;
    private final INativeTempletAdListener listener;

    public NativeTempletAd(Context context, String posId, NativeAdSize size, INativeTempletAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * This load always answers with one view, ignoring the position id and size, whereas the SDK
     * requests ads of the given size and may report a failure.
     */
    public void loadAd() {
        AdPlaceholder.post(() -> listener.onAdSuccess(Collections.singletonList(new TempletView())));
    }

    private class TempletView implements INativeTempletAdView {
        private View view;

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public void render() {
            view = AdPlaceholder.closable(context, () -> listener.onAdClick(this), () -> listener.onAdClose(this));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShow(TempletView.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            AdPlaceholder.post(() -> listener.onRenderSuccess(this));
        }

        @Override
        public int getECPM() {
            // Fixed at 0 here, whereas the SDK gives this ad's bid price, and the bid and rank
            // calls below, empty here, report the auction back to it.
            return 0;
        }

        @Override
        public void setBidECPM(int ecpm) {
        }

        @Override
        public void notifyRankWin(int price) {
        }

        @Override
        public void notifyRankLoss(int reason, String winner, int price) {
        }

        @Override
        public void destroy() {
            AdPlaceholder.detach(view);
            view = null;
        }
    }
}
