package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

/**
 * Binds item_view_flipper. It requires show_content, but the binding does not keep a reference to
 * it.
 */
public final class ItemViewFlipperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemViewFlipperBinding(@NonNull LinearLayout rootView, @NonNull TextView showContent) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate View and bind with {@code ItemViewFlipperBinding}
     */
    @NonNull
    public static ItemViewFlipperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate View and bind with {@code ItemViewFlipperBinding}.
     * If {@code true}, then {@code parent} add the inflate {@code View} into and bind with {@code ItemViewFlipperBinding}.
     * If {@code false}, then the inflate {@code View} just bind with {@code ItemViewFlipperBinding}.
     */
    @NonNull
    public static ItemViewFlipperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_view_flipper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing {@code View} to {@code ItemViewFlipperBinding}.
     */
    @NonNull
    public static ItemViewFlipperBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If this view is absent, the name of its resource goes into the exception.
            id = R.id.show_content;
            TextView showContent = rootView.findViewById(id);
            if (showContent != null) {
                // The root must be a LinearLayout, or the cast throws.
                return new ItemViewFlipperBinding((LinearLayout) rootView, showContent);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
