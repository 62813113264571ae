package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

/**
 * Binds layout_can_close_native_ad. rootLayout is the root view itself, so it is not looked up by
 * id.
 */
public final class LayoutCanCloseNativeAdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutCanCloseNativeAdBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout adContainerLayout, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate View and bind with {@code LayoutCanCloseNativeAdBinding}
     */
    @NonNull
    public static LayoutCanCloseNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate View and bind with {@code LayoutCanCloseNativeAdBinding}.
     * If {@code true}, then {@code parent} add the inflate {@code View} into and bind with {@code LayoutCanCloseNativeAdBinding}.
     * If {@code false}, then the inflate {@code View} just bind with {@code LayoutCanCloseNativeAdBinding}.
     */
    @NonNull
    public static LayoutCanCloseNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_can_close_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing {@code View} to {@code LayoutCanCloseNativeAdBinding}.
     */
    @NonNull
    public static LayoutCanCloseNativeAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only ad_container_layout can be missing. The exception always names that id.
            id = R.id.ad_container_layout;
            FrameLayout adContainerLayout = rootView.findViewById(id);
            if (adContainerLayout != null) {
                // rootLayout is the same object as the root, cast to LinearLayout. A root of any
                // other type throws here.
                LinearLayout rootLayout = (LinearLayout) rootView;

                return new LayoutCanCloseNativeAdBinding((LinearLayout) rootView, adContainerLayout,
                        rootLayout);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
