/*
 * Inflates the item_air_quality_7day layout, or takes an already inflated view, and checks that it
 * holds six required child views before wrapping it. Both inflate overloads end in bind, which
 * looks the children up in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. The binding holds the root RelativeLayout, which getRoot returns.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.vallalio.weather.ui.widget.AirQualityChartCurve;
import com.zenvora.qqtq.R;

public final class ItemAirQuality7dayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemAirQuality7dayBinding(@NonNull RelativeLayout rootView,
      @NonNull AirQualityChartCurve airQualityChartView, @NonNull ShapeLinearLayout clRoot,
      @NonNull ShapeTextView spTvTips, @NonNull TextView tvTime, @NonNull TextView tvValue,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirQuality7dayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirQuality7dayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the item's own root instead of
    // the parent, while parent still supplies layout parameters; attaching is done by hand below
    // so bind always searches the item itself.
    View root = inflater.inflate(R.layout.item_air_quality_7day, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws; the one-argument
      // overload passes null with false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirQuality7dayBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.air_quality_chart_view;
      AirQualityChartCurve airQualityChartView = rootView.findViewById(id);
      if (airQualityChartView == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ShapeLinearLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.sp_tv_tips;
      ShapeTextView spTvTips = rootView.findViewById(id);
      if (spTvTips == null) {
        break missingId;
      }

      // This id comes from the com.vallaria.ad R class, not the app's, so the layout must use that
      // same id for the lookup to succeed.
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

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemAirQuality7dayBinding((RelativeLayout) rootView, airQualityChartView, clRoot,
          spTvTips, tvTime, tvValue, tvWeek);
    }
    // Reached only through a break, with id still holding the lookup that returned null: if the
    // chart view is found but cl_root is not, the message ends with cl_root's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
