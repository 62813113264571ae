/*
 * Binds the item_weather_prediction_surround layout, a LinearLayout root with three children that
 * callers reach through public final fields. inflate builds the tree and hands it to bind, which
 * finds tv_surround_address, tv_temp and tv_weather_type in that order and throws on the first one
 * absent.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class ItemWeatherPredictionSurroundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once in the constructor from a view that bind has already found, so it is never null
     * after a successful bind.
     */
    @NonNull
    public final TextView tvSurroundAddress;

    @NonNull
    public final TextView tvTemp;

    /**
     * Typed as ImageView, unlike the TextView fields. The view with id tv_weather_type must be an
     * ImageView, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ImageView tvWeatherType;

    private ItemWeatherPredictionSurroundBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSurroundAddress, @NonNull TextView tvTemp,
            @NonNull ImageView tvWeatherType) {
        this.rootView = rootView;
        this.tvSurroundAddress = tvSurroundAddress;
        this.tvTemp = tvTemp;
        this.tvWeatherType = tvWeatherType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate View and bind with {@code ItemWeatherPredictionSurroundBinding}
     */
    @NonNull
    public static ItemWeatherPredictionSurroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate View and bind with {@code ItemWeatherPredictionSurroundBinding}.
     * If {@code true}, then {@code parent} add the inflate {@code View} into and bind with {@code ItemWeatherPredictionSurroundBinding}.
     * If {@code false}, then the inflate {@code View} just bind with {@code ItemWeatherPredictionSurroundBinding}.
     */
    @NonNull
    public static ItemWeatherPredictionSurroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_weather_prediction_surround, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which then requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing {@code View} to {@code ItemWeatherPredictionSurroundBinding}.
     */
    @NonNull
    public static ItemWeatherPredictionSurroundBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a failed lookup leaves the missing view's id in
        // place for the message after the block.
        missingId: {
            id = R.id.tv_surround_address;
            TextView tvSurroundAddress = rootView.findViewById(id);
            if (tvSurroundAddress != null) {
                id = R.id.tv_temp;
                TextView tvTemp = rootView.findViewById(id);
                if (tvTemp != null) {
                    id = R.id.tv_weather_type;
                    ImageView tvWeatherType = rootView.findViewById(id);
                    if (tvWeatherType != null) {
                        return new ItemWeatherPredictionSurroundBinding((LinearLayout) rootView, tvSurroundAddress, tvTemp, tvWeatherType);
                    }
                }
            }
            break missingId;
        }
        // Example: if tv_surround_address is found and tv_temp is not, id is R.id.tv_temp, and
        // getResourceName turns it into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
