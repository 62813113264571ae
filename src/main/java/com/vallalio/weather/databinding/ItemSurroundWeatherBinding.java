/*
 * Binds the item_surround_weather layout, whose root is a ConstraintLayout holding two weather
 * icons, a ShapeLinearLayout and five text views. inflate creates the tree without letting the
 * inflater attach it, optionally adds it to the parent itself, and then calls bind. bind requires
 * all eight children, checked in a fixed order, and reports the first one missing by its resource
 * name. The resulting binding exposes only the root, through getRoot.
 */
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zenvora.qqtq.R;

public final class ItemSurroundWeatherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemSurroundWeatherBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgDayWeatherIcon, @NonNull ImageView imgNightWeatherIcon,
            @NonNull ShapeLinearLayout llRoot, @NonNull TextView tvDayDesc,
            @NonNull TextView tvDayTempe, @NonNull TextView tvLocalName,
            @NonNull TextView tvNightDesc1, @NonNull TextView tvNightTempe) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate View and bind with {@code ItemSurroundWeatherBinding}
     */
    @NonNull
    public static ItemSurroundWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate View and bind with {@code ItemSurroundWeatherBinding}.
     * If {@code true}, then {@code parent} add the inflate {@code View} into and bind with {@code ItemSurroundWeatherBinding}.
     * If {@code false}, then the inflate {@code View} just bind with {@code ItemSurroundWeatherBinding}.
     */
    @NonNull
    public static ItemSurroundWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_surround_weather, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, so a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing {@code View} to {@code ItemSurroundWeatherBinding}.
     */
    @NonNull
    public static ItemSurroundWeatherBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups are nested so that each runs only if every earlier one succeeded. The
        // first null skips the rest and falls to the break with id still set to that view's id.
        missingId: {
            id = R.id.img_day_weather_icon;
            ImageView imgDayWeatherIcon = rootView.findViewById(id);
            if (imgDayWeatherIcon != null) {
                id = R.id.img_night_weather_icon;
                ImageView imgNightWeatherIcon = rootView.findViewById(id);
                if (imgNightWeatherIcon != null) {
                    id = R.id.ll_root;
                    ShapeLinearLayout llRoot = rootView.findViewById(id);
                    if (llRoot != null) {
                        id = R.id.tv_day_desc;
                        TextView tvDayDesc = rootView.findViewById(id);
                        if (tvDayDesc != null) {
                            id = R.id.tv_day_tempe;
                            TextView tvDayTempe = rootView.findViewById(id);
                            if (tvDayTempe != null) {
                                id = R.id.tv_local_name;
                                TextView tvLocalName = rootView.findViewById(id);
                                if (tvLocalName != null) {
                                    id = R.id.tv_night_desc1;
                                    TextView tvNightDesc1 = rootView.findViewById(id);
                                    if (tvNightDesc1 != null) {
                                        id = R.id.tv_night_tempe;
                                        TextView tvNightTempe = rootView.findViewById(id);
                                        if (tvNightTempe != null) {
                                            // The cast requires the root itself to be a
                                            // ConstraintLayout; llRoot is looked up by id, apart
                                            // from this cast root.
                                            return new ItemSurroundWeatherBinding((ConstraintLayout) rootView, imgDayWeatherIcon, imgNightWeatherIcon, llRoot, tvDayDesc, tvDayTempe, tvLocalName, tvNightDesc1, tvNightTempe);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: a layout lacking only tv_night_desc1 passes the first six checks and leaves id
        // at R.id.tv_night_desc1. The exception message then names that resource rather than
        // tv_night_tempe, which is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
