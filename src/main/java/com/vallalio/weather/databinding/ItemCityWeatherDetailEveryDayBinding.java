/*
 * Inflates item_city_weather_detail_every_day, or wraps a view inflated elsewhere, and checks for
 * four required children before building a binding. rlItemView is not looked up by id but is the
 * root itself, so only bg_img, img_weather, tv_date and tv_date_desc can be reported missing. Both
 * inflate overloads pass their result to bind, and getRoot returns the RelativeLayout root.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class ItemCityWeatherDetailEveryDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemCityWeatherDetailEveryDayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull ImageView imgWeather,
      @NonNull RelativeLayout rlItemView, @NonNull TextView tvDate, @NonNull TextView tvDateDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityWeatherDetailEveryDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityWeatherDetailEveryDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root rather than the parent; attaching is done by hand below
    // when the flag asks for it.
    View root = inflater.inflate(R.layout.item_city_weather_detail_every_day, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityWeatherDetailEveryDayBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.img_weather;
      ImageView imgWeather = rootView.findViewById(id);
      if (imgWeather == null) {
        break missingId;
      }

      // Taken from the root by a cast with no id assigned, so if the root is not a RelativeLayout
      // this throws ClassCastException rather than reaching the missing-id path.
      RelativeLayout rlItemView = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_desc;
      TextView tvDateDesc = rootView.findViewById(id);
      if (tvDateDesc == null) {
        break missingId;
      }

      // All four lookups succeeded, so every argument is non-null.
      return new ItemCityWeatherDetailEveryDayBinding((RelativeLayout) rootView, bgImg, imgWeather,
          rlItemView, tvDate, tvDateDesc);
    }
    // id still holds the lookup that failed; for instance, a layout lacking tv_date_desc produces
    // a message ending with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
