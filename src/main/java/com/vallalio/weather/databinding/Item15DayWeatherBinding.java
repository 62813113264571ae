/*
 * Validates the item_15_day_weather row layout. inflate builds the tree and hands it to bind,
 * which looks up thirteen children in a fixed order: two weather icons, a shape linear layout, a
 * shape text view, a TempChart and eight text views. bind stops at the first child that is missing
 * and throws a NullPointerException naming its id. Once every lookup succeeds, bind returns a
 * binding whose getRoot gives back the ConstraintLayout root.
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
import com.hjq.shape.view.ShapeTextView;
import com.vallalio.weather.ui.widget.TempChart;
import com.zenvora.qqtq.R;

public final class Item15DayWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private Item15DayWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBototmWeatherIcon, @NonNull ImageView imgDayWeatherIcon,
      @NonNull ShapeLinearLayout llRoot, @NonNull ShapeTextView spAqi,
      @NonNull TempChart tempChartView, @NonNull TextView tvDate, @NonNull TextView tvDayDesc,
      @NonNull TextView tvDayTempe, @NonNull TextView tvDayTitle, @NonNull TextView tvNightDesc1,
      @NonNull TextView tvNightDesc2, @NonNull TextView tvNightTempe,
      @NonNull TextView tvWindGrade) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item15DayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item15DayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater. A true attachToParent
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_15_day_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item15DayWeatherBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. For example, if tv_day_tempe is absent, the seven
    // lookups before it succeed, id is left as R.id.tv_day_tempe, and the thrown message ends with
    // that id's resource name.
    int id;
    missingId: {
      id = R.id.img_bototm_weather_icon;
      ImageView imgBototmWeatherIcon = rootView.findViewById(id);
      if (imgBototmWeatherIcon == null) {
        break missingId;
      }

      id = R.id.img_day_weather_icon;
      ImageView imgDayWeatherIcon = rootView.findViewById(id);
      if (imgDayWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_root;
      ShapeLinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sp_aqi;
      ShapeTextView spAqi = rootView.findViewById(id);
      if (spAqi == null) {
        break missingId;
      }

      id = R.id.temp_chart_view;
      // findViewById is generic, so its result is checked against TempChart on assignment. A view
      // of another type under this id raises ClassCastException here instead of yielding null.
      TempChart tempChartView = rootView.findViewById(id);
      if (tempChartView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_desc;
      TextView tvDayDesc = rootView.findViewById(id);
      if (tvDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_day_tempe;
      TextView tvDayTempe = rootView.findViewById(id);
      if (tvDayTempe == null) {
        break missingId;
      }

      id = R.id.tv_day_title;
      TextView tvDayTitle = rootView.findViewById(id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_night_desc1;
      TextView tvNightDesc1 = rootView.findViewById(id);
      if (tvNightDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_night_desc2;
      TextView tvNightDesc2 = rootView.findViewById(id);
      if (tvNightDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_night_tempe;
      TextView tvNightTempe = rootView.findViewById(id);
      if (tvNightTempe == null) {
        break missingId;
      }

      id = R.id.tv_wind_grade;
      TextView tvWindGrade = rootView.findViewById(id);
      if (tvWindGrade == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The root must still be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new Item15DayWeatherBinding((ConstraintLayout) rootView, imgBototmWeatherIcon,
          imgDayWeatherIcon, llRoot, spAqi, tempChartView, tvDate, tvDayDesc, tvDayTempe,
          tvDayTitle, tvNightDesc1, tvNightDesc2, tvNightTempe, tvWindGrade);
    }
    // Builds the failure message from the last id tried. Only the first missing view is reported,
    // even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
