package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

/**
 * Binds layout_custom_progress_dialog_view. The root must be a CardView.
 */
public final class LayoutCustomProgressDialogViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    private LayoutCustomProgressDialogViewBinding(@NonNull CardView rootView,
            @NonNull TextView loadingTips, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflate View and bind with {@code LayoutCustomProgressDialogViewBinding}
     */
    @NonNull
    public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate View and bind with {@code LayoutCustomProgressDialogViewBinding}.
     * If {@code true}, then {@code parent} add the inflate {@code View} into and bind with {@code LayoutCustomProgressDialogViewBinding}.
     * If {@code false}, then the inflate {@code View} just bind with {@code LayoutCustomProgressDialogViewBinding}.
     */
    @NonNull
    public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and attached only on request. A null parent with
        // attachToParent true throws.
        View root = inflater.inflate(R.layout.layout_custom_progress_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing {@code View} to {@code LayoutCustomProgressDialogViewBinding}.
     */
    @NonNull
    public static LayoutCustomProgressDialogViewBinding bind(@NonNull View rootView) {
        int id;
        // loading_tips is checked before progressBar, and the first one missing is the one
        // reported.
        missingId: {
            id = R.id.loading_tips;
            TextView loadingTips = rootView.findViewById(id);
            if (loadingTips != null) {
                // The progressBar id comes from com.vallaria.ad.R, not from the app's R.
                id = com.vallaria.ad.R.id.progressBar;
                ProgressBar progressBar = rootView.findViewById(id);
                if (progressBar != null) {
                    return new LayoutCustomProgressDialogViewBinding((CardView) rootView, loadingTips, progressBar);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
