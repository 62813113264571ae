/*
 * Validates the item_air_quality_24hours row layout. inflate builds the tree, and bind requires a
 * chart view, a ShapeLinearLayout, a tips ShapeTextView and two text views. When all are present,
 * bind returns a binding whose getRoot yields the ShapeRelativeLayout root. Lookups run in order,
 * and the first absent id ends bind with a NullPointerException naming it.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.vallalio.weather.ui.widget.AirQuality24ChartCurve;
import com.zenvora.qqtq.R;

public final class ItemAirQuality24hoursBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  private ItemAirQuality24hoursBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull AirQuality24ChartCurve airQualityChartView, @NonNull ShapeLinearLayout clRoot,
      @NonNull ShapeRelativeLayout relativeRoot, @NonNull ShapeTextView spTvTips,
      @NonNull TextView tvTime, @NonNull TextView tvValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirQuality24hoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirQuality24hoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_air_quality_24hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirQuality24hoursBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. For example, if sp_tv_tips is absent, the chart and
    // cl_root lookups pass and the message names sp_tv_tips.
    int id;
    missingId: {
      id = R.id.air_quality_chart_view;
      AirQuality24ChartCurve airQualityChartView = rootView.findViewById(id);
      if (airQualityChartView == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ShapeLinearLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      // relativeRoot is the root itself, cast rather than looked up, so it is never missing and
      // leaves id unchanged. A root that is not a ShapeRelativeLayout fails here with
      // ClassCastException, before the later lookups run.
      ShapeRelativeLayout relativeRoot = (ShapeRelativeLayout) rootView;

      id = R.id.sp_tv_tips;
      ShapeTextView spTvTips = rootView.findViewById(id);
      if (spTvTips == null) {
        break missingId;
      }

      // tv_time resolves through com.vallaria.ad.R, so it shares that package's id value.
      id = com.vallaria.ad.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // This cast repeats the one done for relativeRoot, so it cannot fail at this point.
      return new ItemAirQuality24hoursBinding((ShapeRelativeLayout) rootView, airQualityChartView,
          clRoot, relativeRoot, spTvTips, tvTime, tvValue);
    }
    // Only the first missing view is named; the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
