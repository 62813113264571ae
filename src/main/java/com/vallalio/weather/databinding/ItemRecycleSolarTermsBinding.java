package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallaria.ad.R;

/**
 * Binds item_recycle_solar_terms. The imported R here is com.vallaria.ad.R, so the unqualified ids
 * come from that class.
 */
public final class ItemRecycleSolarTermsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemRecycleSolarTermsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
            @NonNull TextView tvDate, @NonNull TextView tvTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate View and bind with {@code ItemRecycleSolarTermsBinding}
     */
    @NonNull
    public static ItemRecycleSolarTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate View and bind with {@code ItemRecycleSolarTermsBinding}.
     * If {@code true}, then {@code parent} add the inflate {@code View} into and bind with {@code ItemRecycleSolarTermsBinding}.
     * If {@code false}, then the inflate {@code View} just bind with {@code ItemRecycleSolarTermsBinding}.
     */
    @NonNull
    public static ItemRecycleSolarTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is fully qualified because the imported R is not the app's own R class.
        View root = inflater.inflate(com.zenvora.qqtq.R.layout.item_recycle_solar_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing {@code View} to {@code ItemRecycleSolarTermsBinding}.
     */
    @NonNull
    public static ItemRecycleSolarTermsBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in order, and the first one that is missing decides which id is
        // reported.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage != null) {
                // tv_date comes from the app's R, while iv_image and tv_title come from
                // com.vallaria.ad.R.
                id = com.zenvora.qqtq.R.id.tv_date;
                TextView tvDate = rootView.findViewById(id);
                if (tvDate != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = rootView.findViewById(id);
                    if (tvTitle != null) {
                        return new ItemRecycleSolarTermsBinding((ConstraintLayout) rootView, ivImage, tvDate, tvTitle);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
