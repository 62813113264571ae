/*
 * Inflates or wraps the dialog_today_in_history layout and requires eleven child views before
 * building a binding around its RelativeLayout root. bind walks the ids in a fixed order, from
 * bg_weather_warning_top through weather_temperature. Each lookup result is cast to the type the
 * binding expects, and the first null leaves the labeled block for the throw. The ids come from
 * the app's R, except tv_desc. Both inflate overloads reach the same bind.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.vallalio.weather.ui.widget.MaxLineTextView;
import com.zenvora.qqtq.R;

public final class DialogTodayInHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogTodayInHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgWeatherWarningTop, @NonNull ImageView btnDialogClose,
      @NonNull ShapeRelativeLayout btnSeeDetail, @NonNull ImageView imgWetherWarning,
      @NonNull RelativeLayout nativeAdContainer, @NonNull ShapeRelativeLayout rlContent,
      @NonNull MaxLineTextView tvDesc, @NonNull TextView tvReleaseTime,
      @NonNull TextView tvTyphoonTitle, @NonNull TextView tvWindPower,
      @NonNull TextView weatherTemperature) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the inflater only takes layout params from a
    // non-null parent. The manual addView below requires a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_today_in_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTodayInHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id and report it below.
    int id;
    missingId: {
      id = R.id.bg_weather_warning_top;
      ImageView bgWeatherWarningTop = rootView.findViewById(id);
      if (bgWeatherWarningTop == null) {
        break missingId;
      }

      id = R.id.btn_dialog_close;
      // btn_dialog_close is an ImageView here, not a layout, so a click target of another type
      // under this id fails the cast.
      ImageView btnDialogClose = rootView.findViewById(id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.btn_see_detail;
      ShapeRelativeLayout btnSeeDetail = rootView.findViewById(id);
      if (btnSeeDetail == null) {
        break missingId;
      }

      id = R.id.img_wether_warning;
      ImageView imgWetherWarning = rootView.findViewById(id);
      if (imgWetherWarning == null) {
        break missingId;
      }

      // The layout must declare this id spelled exactly natvie_ad_container; the variable name
      // nativeAdContainer does not follow it.
      id = R.id.natvie_ad_container;
      RelativeLayout nativeAdContainer = rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ShapeRelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // tv_desc comes from com.vallaria.ad.R and must be a MaxLineTextView in this layout.
      id = com.vallaria.ad.R.id.tv_desc;
      // Besides the id, the view type is a rule: a plain TextView under tv_desc throws
      // ClassCastException on assignment.
      MaxLineTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView tvReleaseTime = rootView.findViewById(id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.tv_typhoon_title;
      TextView tvTyphoonTitle = rootView.findViewById(id);
      if (tvTyphoonTitle == null) {
        break missingId;
      }

      id = R.id.tv_wind_power;
      TextView tvWindPower = rootView.findViewById(id);
      if (tvWindPower == null) {
        break missingId;
      }

      id = R.id.weather_temperature;
      TextView weatherTemperature = rootView.findViewById(id);
      if (weatherTemperature == null) {
        break missingId;
      }

      // Reaching this line means all eleven views were found. The root still has to be a
      // RelativeLayout for the cast.
      return new DialogTodayInHistoryBinding((RelativeLayout) rootView, bgWeatherWarningTop,
          btnDialogClose, btnSeeDetail, imgWetherWarning, nativeAdContainer, rlContent, tvDesc,
          tvReleaseTime, tvTyphoonTitle, tvWindPower, weatherTemperature);
    }
    // A layout lacking tv_wind_power, the tenth lookup, gets here after nine successful lookups,
    // with id set to tv_wind_power. weather_temperature is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
