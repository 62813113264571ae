/*
 * Gives typed access to the fragment_weather_prediction_main layout, whose root must be a
 * RelativeLayout. Both inflate methods feed bind, which looks up nine views in a fixed order and
 * passes them to the private constructor. Eight of them become public fields, while
 * ll_location_top is only required to exist. Ids come from two R classes, so the layout has to
 * carry ids from both of them for binding to succeed.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvora.qqtq.R;

public final class FragmentWeatherPredictionMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final HorizontalScrollView bottomScrollView;

  /**
   * Declared as a plain View, so whatever widget type sits at btn_surrounding_weather is accepted.
   */
  @NonNull
  public final View btnSurroundingWeather;

  @NonNull
  public final ImageView imgSpeek;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ViewPager2 predictionViewPager;

  /**
   * Must be a LinearLayout here. In fragment_weather_prediction, the view at the same rl_bottom id
   * is bound as a RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvUpdateTime;

  private FragmentWeatherPredictionMainBinding(@NonNull RelativeLayout rootLayout,
      @NonNull HorizontalScrollView bottomScrollView, @NonNull View btnSurroundingWeather,
      @NonNull ImageView imgSpeek, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llLocationTop, @NonNull ViewPager2 predictionViewPager,
      @NonNull LinearLayout rlBottom, @NonNull TextView tvAddress,
      @NonNull TextView tvUpdateTime) {
    this.rootLayout = rootLayout;
    this.bottomScrollView = bottomScrollView;
    this.btnSurroundingWeather = btnSurroundingWeather;
    this.imgSpeek = imgSpeek;
    this.ivLocation = ivLocation;
    this.predictionViewPager = predictionViewPager;
    this.rlBottom = rlBottom;
    this.tvAddress = tvAddress;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWeatherPredictionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherPredictionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind runs on the layout's own root. When attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weather_prediction_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherPredictionMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // Any lookup that returns null breaks out with id still set to that view's id. Order matters,
    // because only the first missing view in this list is named. A view of the wrong class at one
    // of these ids throws ClassCastException at the assignment instead of reaching the message.
    missingId: {
      id = R.id.bottomScrollView;
      HorizontalScrollView bottomScrollView = rootView.findViewById(id);
      if (bottomScrollView == null) {
        break missingId;
      }

      id = R.id.btn_surrounding_weather;
      View btnSurroundingWeather = rootView.findViewById(id);
      if (btnSurroundingWeather == null) {
        break missingId;
      }

      id = R.id.img_speek;
      ImageView imgSpeek = rootView.findViewById(id);
      if (imgSpeek == null) {
        break missingId;
      }

      // iv_location, tv_address and tv_update_time resolve through com.vallaria.ad.R, not the app R;
      // the ids must still be present in this layout.
      id = com.vallaria.ad.R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_location_top;
      LinearLayout llLocationTop = rootView.findViewById(id);
      if (llLocationTop == null) {
        break missingId;
      }

      id = R.id.predictionViewPager;
      ViewPager2 predictionViewPager = rootView.findViewById(id);
      if (predictionViewPager == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout is only reported after
      // all nine views are found.
      return new FragmentWeatherPredictionMainBinding((RelativeLayout) rootView, bottomScrollView,
          btnSurroundingWeather, imgSpeek, ivLocation, llLocationTop, predictionViewPager, rlBottom,
          tvAddress, tvUpdateTime);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which R class's
    // id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
