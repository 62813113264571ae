package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

/**
 * Binds item_searching. tvCity is the only child view that is exposed.
 */
public final class ItemSearchingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Direct access be Binder to avoid findViewById() call.
     */
    @NonNull
    public final TextView tvCity;

    private ItemSearchingBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCity) {
        this.rootView = rootView;
        this.tvCity = tvCity;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate View and bind with {@code ItemSearchingBinding}
     */
    @NonNull
    public static ItemSearchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate View and bind with {@code ItemSearchingBinding}.
     * If {@code true}, then {@code parent} add the inflate {@code View} into and bind with {@code ItemSearchingBinding}.
     * If {@code false}, then the inflate {@code View} just bind with {@code ItemSearchingBinding}.
     */
    @NonNull
    public static ItemSearchingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand only when attachToParent is true. A null
        // parent in that case throws.
        View root = inflater.inflate(R.layout.item_searching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing {@code View} to {@code ItemSearchingBinding}.
     */
    @NonNull
    public static ItemSearchingBinding bind(@NonNull View rootView) {
        int id;
        // If tvCity is missing, control falls through to the exception with R.id.tvCity.
        missingId: {
            id = R.id.tvCity;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity != null) {
                // The root must be a RelativeLayout, or the cast throws.
                return new ItemSearchingBinding((RelativeLayout) rootView, tvCity);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
