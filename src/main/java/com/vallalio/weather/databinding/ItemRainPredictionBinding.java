package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallalio.weather.ui.widget.RainPredictionChart;
import com.zenvora.qqtq.R;

/**
 * Binds the item_rain_prediction layout. Only the root is kept; the other views are looked up so
 * that binding fails early when one is missing.
 */
public final class ItemRainPredictionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ItemRainPredictionBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull RainPredictionChart rainChartView,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate View and bind with {@code ItemRainPredictionBinding}
     */
    @NonNull
    public static ItemRainPredictionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate View and bind with {@code ItemRainPredictionBinding}.
     * If {@code true}, then {@code parent} add the inflate {@code View} into and bind with {@code ItemRainPredictionBinding}.
     * If {@code false}, then the inflate {@code View} just bind with {@code ItemRainPredictionBinding}.
     */
    @NonNull
    public static ItemRainPredictionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached so that bind runs before it joins the parent.
        // With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_rain_prediction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing {@code View} to {@code ItemRainPredictionBinding}.
     */
    @NonNull
    public static ItemRainPredictionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so if a view is missing, id still names that view when the
        // break happens and it goes into the exception message.
        missingId: {
            id = R.id.cl_root;
            ConstraintLayout clRoot = rootView.findViewById(id);
            if (clRoot != null) {
                id = R.id.rain_chart_view;
                RainPredictionChart rainChartView = rootView.findViewById(id);
                if (rainChartView != null) {
                    // This tv_time id comes from com.vallaria.ad.R, not from the app's own R class.
                    // The layout must use that same id.
                    id = com.vallaria.ad.R.id.tv_time;
                    TextView tvTime = rootView.findViewById(id);
                    if (tvTime != null) {
                        // The cast assumes the layout root is a RelativeLayout. Any other root
                        // type throws ClassCastException.
                        return new ItemRainPredictionBinding((RelativeLayout) rootView, clRoot, rainChartView, tvTime);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
