/*
 * Gives typed access to the fragment_weather_video_info layout, whose root must be a
 * ConstraintLayout. Both inflate methods end in bind, which requires eleven views by id in a fixed
 * order and passes them to the private constructor. Five of them become public fields. The three
 * ConstraintLayouts and the tv_tempe, tv_weather and tv_wind TextViews must exist but are
 * reachable only through the view tree.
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

import com.zenvora.qqtq.R;

public final class FragmentWeatherVideoInfoBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTempeValue;

  @NonNull
  public final TextView tvWeatherValue;

  @NonNull
  public final TextView tvWindValue;

  /**
   * Takes all eleven found views plus the root. The six that have no field are not kept after the
   * call.
   */
  private FragmentWeatherVideoInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clTempe, @NonNull ConstraintLayout clWeather,
      @NonNull ConstraintLayout clWind, @NonNull ImageView imgWeather, @NonNull TextView tvDate,
      @NonNull TextView tvTempe, @NonNull TextView tvTempeValue, @NonNull TextView tvWeather,
      @NonNull TextView tvWeatherValue, @NonNull TextView tvWind, @NonNull TextView tvWindValue) {
    this.rootLayout = rootLayout;
    this.imgWeather = imgWeather;
    this.tvDate = tvDate;
    this.tvTempeValue = tvTempeValue;
    this.tvWeatherValue = tvWeatherValue;
    this.tvWindValue = tvWindValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWeatherVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the root still gets layout params built for the given parent. When
    // attachToParent is true the root is then added, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weather_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherVideoInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // Each null result exits the block with id on that view. The check order is fixed, so with
    // cl_wind and tv_wind both absent the message names cl_wind, the earlier of the two.
    missingId: {
      id = R.id.cl_tempe;
      ConstraintLayout clTempe = rootView.findViewById(id);
      if (clTempe == null) {
        break missingId;
      }

      // cl_weather is also an id in fragment_weather_video, but each binding searches only inside
      // its own root, so the two do not clash.
      id = R.id.cl_weather;
      ConstraintLayout clWeather = rootView.findViewById(id);
      if (clWeather == null) {
        break missingId;
      }

      id = R.id.cl_wind;
      ConstraintLayout clWind = rootView.findViewById(id);
      if (clWind == null) {
        break missingId;
      }

      id = R.id.img_weather;
      ImageView imgWeather = rootView.findViewById(id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_tempe;
      TextView tvTempe = rootView.findViewById(id);
      if (tvTempe == null) {
        break missingId;
      }

      id = R.id.tv_tempe_value;
      TextView tvTempeValue = rootView.findViewById(id);
      if (tvTempeValue == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_value;
      TextView tvWeatherValue = rootView.findViewById(id);
      if (tvWeatherValue == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_value;
      TextView tvWindValue = rootView.findViewById(id);
      if (tvWindValue == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new FragmentWeatherVideoInfoBinding((ConstraintLayout) rootView, clTempe, clWeather,
          clWind, imgWeather, tvDate, tvTempe, tvTempeValue, tvWeather, tvWeatherValue, tvWind,
          tvWindValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
