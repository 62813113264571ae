package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallalio.weather.ui.widget.WaveView;
import com.vallaria.ad.R;

/**
 * Binds layout_anim_button. The imported R is com.vallaria.ad.R, so icon and text come from there.
 */
public final class LayoutAnimButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutAnimButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
            @NonNull TextView text, @NonNull WaveView waveView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate View and bind with {@code LayoutAnimButtonBinding}
     */
    @NonNull
    public static LayoutAnimButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate View and bind with {@code LayoutAnimButtonBinding}.
     * If {@code true}, then {@code parent} add the inflate {@code View} into and bind with {@code LayoutAnimButtonBinding}.
     * If {@code false}, then the inflate {@code View} just bind with {@code LayoutAnimButtonBinding}.
     */
    @NonNull
    public static LayoutAnimButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is qualified with the app's R class because the imported R belongs to
        // another package.
        View root = inflater.inflate(com.zenvora.qqtq.R.layout.layout_anim_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing {@code View} to {@code LayoutAnimButtonBinding}.
     */
    @NonNull
    public static LayoutAnimButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon != null) {
                id = R.id.text;
                TextView text = rootView.findViewById(id);
                if (text != null) {
                    // wave_view comes from the app's R, unlike the two lookups before it.
                    id = com.zenvora.qqtq.R.id.wave_view;
                    WaveView waveView = rootView.findViewById(id);
                    if (waveView != null) {
                        // The root must be a FrameLayout.
                        return new LayoutAnimButtonBinding((FrameLayout) rootView, icon, text,
                                waveView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
