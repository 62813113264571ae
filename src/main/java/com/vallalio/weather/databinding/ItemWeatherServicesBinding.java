package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

/**
 * Binds item_weather_services. Its ids come from both the app's R and com.vallaria.ad.R.
 */
public final class ItemWeatherServicesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ItemWeatherServicesBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView imgIcon,
            @NonNull TextView tvName) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate View and bind with {@code ItemWeatherServicesBinding}
     */
    @NonNull
    public static ItemWeatherServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate View and bind with {@code ItemWeatherServicesBinding}.
     * If {@code true}, then {@code parent} add the inflate {@code View} into and bind with {@code ItemWeatherServicesBinding}.
     * If {@code false}, then the inflate {@code View} just bind with {@code ItemWeatherServicesBinding}.
     */
    @NonNull
    public static ItemWeatherServicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_weather_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing {@code View} to {@code ItemWeatherServicesBinding}.
     */
    @NonNull
    public static ItemWeatherServicesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_root;
            ConstraintLayout clRoot = rootView.findViewById(id);
            if (clRoot != null) {
                // img_icon and tv_name are resolved through com.vallaria.ad.R, so the layout must use
                // those ids.
                id = com.vallaria.ad.R.id.img_icon;
                ImageView imgIcon = rootView.findViewById(id);
                if (imgIcon != null) {
                    id = com.vallaria.ad.R.id.tv_name;
                    TextView tvName = rootView.findViewById(id);
                    if (tvName != null) {
                        // The root must be a RelativeLayout, or the cast throws.
                        return new ItemWeatherServicesBinding((RelativeLayout) rootView, clRoot, imgIcon, tvName);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
