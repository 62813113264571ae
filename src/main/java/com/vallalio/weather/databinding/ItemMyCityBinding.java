/*
 * Binds the item_my_city layout, whose root must be a ShapeConstraintLayout. inflate builds the
 * tree, and bind looks up eighteen child views by id, checks each one, casts the root itself as a
 * nineteenth view, and wraps the root. Only the root is exposed, through getRoot. bind throws on
 * the first child it cannot find, so every one of these ids must stay in the layout with the type
 * cast here.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zenvora.qqtq.R;

public final class ItemMyCityBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  private ItemMyCityBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeRelativeLayout btnSeeDetail, @NonNull ImageView iconMyCityLocation,
      @NonNull ImageView imgDayWeatherCloudy, @NonNull ImageView imgNightWeatherCloudy,
      @NonNull LinearLayout llCityWeather, @NonNull RelativeLayout rlDayTemp,
      @NonNull RelativeLayout rlNightTemp, @NonNull ShapeConstraintLayout rootLayout,
      @NonNull ShapeLinearLayout slWeather, @NonNull TextView tvDayTemp,
      @NonNull TextView tvDayTrip, @NonNull TextView tvDayWeather, @NonNull TextView tvLocationName,
      @NonNull ShapeTextView tvMyNoticeCityTrip, @NonNull TextView tvNightTemp,
      @NonNull TextView tvNightTrip, @NonNull TextView tvNightWeather,
      @NonNull TextView tvTodayWeatherDesc, @NonNull TextView tvWeatherDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical order of the id names and break out on the first null. If
    // tv_day_trip and tv_night_trip are both missing, only tv_day_trip is reported.
    missingId: {
      id = R.id.btn_see_detail;
      // btn_see_detail must be a ShapeRelativeLayout. Each cast below fixes the expected type of
      // its view in the same way, and a mismatch throws ClassCastException rather than the
      // missing-id error.
      ShapeRelativeLayout btnSeeDetail = (ShapeRelativeLayout) rootView.findViewById(id);
      if (btnSeeDetail == null) {
        break missingId;
      }

      id = R.id.icon_my_city_location;
      ImageView iconMyCityLocation = (ImageView) rootView.findViewById(id);
      if (iconMyCityLocation == null) {
        break missingId;
      }

      id = R.id.img_day_weather_cloudy;
      ImageView imgDayWeatherCloudy = (ImageView) rootView.findViewById(id);
      if (imgDayWeatherCloudy == null) {
        break missingId;
      }

      id = R.id.img_night_weather_cloudy;
      ImageView imgNightWeatherCloudy = (ImageView) rootView.findViewById(id);
      if (imgNightWeatherCloudy == null) {
        break missingId;
      }

      id = R.id.ll_city_weather;
      LinearLayout llCityWeather = (LinearLayout) rootView.findViewById(id);
      if (llCityWeather == null) {
        break missingId;
      }

      id = R.id.rl_day_temp;
      RelativeLayout rlDayTemp = (RelativeLayout) rootView.findViewById(id);
      if (rlDayTemp == null) {
        break missingId;
      }

      id = R.id.rl_night_temp;
      RelativeLayout rlNightTemp = (RelativeLayout) rootView.findViewById(id);
      if (rlNightTemp == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since it needs no id. A root of another type
      // throws ClassCastException here, after the first seven lookups have passed and before
      // sl_weather is checked.
      ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;

      id = R.id.sl_weather;
      ShapeLinearLayout slWeather = (ShapeLinearLayout) rootView.findViewById(id);
      if (slWeather == null) {
        break missingId;
      }

      id = R.id.tv_day_temp;
      TextView tvDayTemp = (TextView) rootView.findViewById(id);
      if (tvDayTemp == null) {
        break missingId;
      }

      id = R.id.tv_day_trip;
      TextView tvDayTrip = (TextView) rootView.findViewById(id);
      if (tvDayTrip == null) {
        break missingId;
      }

      id = R.id.tv_day_weather;
      TextView tvDayWeather = (TextView) rootView.findViewById(id);
      if (tvDayWeather == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = (TextView) rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_my_notice_city_trip;
      // This view must be a ShapeTextView, unlike the plain TextViews around it.
      ShapeTextView tvMyNoticeCityTrip = (ShapeTextView) rootView.findViewById(id);
      if (tvMyNoticeCityTrip == null) {
        break missingId;
      }

      id = R.id.tv_night_temp;
      TextView tvNightTemp = (TextView) rootView.findViewById(id);
      if (tvNightTemp == null) {
        break missingId;
      }

      id = R.id.tv_night_trip;
      TextView tvNightTrip = (TextView) rootView.findViewById(id);
      if (tvNightTrip == null) {
        break missingId;
      }

      id = R.id.tv_night_weather;
      TextView tvNightWeather = (TextView) rootView.findViewById(id);
      if (tvNightWeather == null) {
        break missingId;
      }

      id = R.id.tv_today_weather_desc;
      TextView tvTodayWeatherDesc = (TextView) rootView.findViewById(id);
      if (tvTodayWeatherDesc == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = (TextView) rootView.findViewById(id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object, so the root fills two constructor arguments.
      return new ItemMyCityBinding((ShapeConstraintLayout) rootView, btnSeeDetail,
          iconMyCityLocation, imgDayWeatherCloudy, imgNightWeatherCloudy, llCityWeather, rlDayTemp,
          rlNightTemp, rootLayout, slWeather, tvDayTemp, tvDayTrip, tvDayWeather, tvLocationName,
          tvMyNoticeCityTrip, tvNightTemp, tvNightTrip, tvNightWeather, tvTodayWeatherDesc,
          tvWeatherDesc);
    }
    // id still holds the failing lookup's id. For a missing tv_weather_desc, the message ends in
    // id/tv_weather_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
