/*
 * Inflates the weather-warning dialog layout and wraps it in a binding once all fourteen required
 * child views, including a PAGView and the ad container, have been found under the root. Both
 * inflate overloads go through bind, which checks the IDs one after another and throws, naming the
 * first one absent. Only the ConstraintLayout root is kept, and getRoot() exposes it.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.vallalio.weather.ui.widget.MaxLineTextView;
import com.zenvora.qqtq.R;

import org.libpag.PAGView;

public final class DialogWeatherWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All fourteen children arrive here already non-null, but only rootView is assigned, so the
   * binding gives no field access to them; callers look them up from getRoot().
   */
  private DialogWeatherWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgWeatherWarningTop, @NonNull ShapeRelativeLayout btnClose,
      @NonNull ImageView btnDialogClose, @NonNull FrameLayout flListen,
      @NonNull ImageView imgListenWeather, @NonNull ImageView imgWetherWarning,
      @NonNull FrameLayout natvieAdContainer, @NonNull PAGView pagListenWeather,
      @NonNull ShapeRelativeLayout rlContent, @NonNull MaxLineTextView tvDesc,
      @NonNull TextView tvReleaseTime, @NonNull TextView tvTyphoonTitle,
      @NonNull TextView tvWindPower, @NonNull TextView weatherTemperature) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeatherWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent, which leaves the root without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeatherWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root itself rather than
    // the parent, which is what bind needs. When attachToParent is true the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_weather_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first. A failed lookup breaks out of this block with id still naming
    // that view, and the views after it are not checked.
    missingId: {
      id = R.id.bg_weather_warning_top;
      ImageView bgWeatherWarningTop = rootView.findViewById(id);
      if (bgWeatherWarningTop == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ShapeRelativeLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_dialog_close;
      ImageView btnDialogClose = rootView.findViewById(id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.fl_listen;
      FrameLayout flListen = rootView.findViewById(id);
      if (flListen == null) {
        break missingId;
      }

      id = R.id.img_listen_weather;
      ImageView imgListenWeather = rootView.findViewById(id);
      if (imgListenWeather == null) {
        break missingId;
      }

      id = R.id.img_wether_warning;
      ImageView imgWetherWarning = rootView.findViewById(id);
      if (imgWetherWarning == null) {
        break missingId;
      }

      id = R.id.natvie_ad_container;
      FrameLayout natvieAdContainer = rootView.findViewById(id);
      if (natvieAdContainer == null) {
        break missingId;
      }

      // findViewById's result is cast to PAGView on assignment, so a view with this ID but of
      // another class fails here with a ClassCastException, not with the missing-view error.
      id = R.id.pag_listen_weather;
      PAGView pagListenWeather = rootView.findViewById(id);
      if (pagListenWeather == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ShapeRelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // tv_desc resolves through com.vallaria.ad.R, not the app's R class.
      id = com.vallaria.ad.R.id.tv_desc;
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

      // The root must be a ConstraintLayout for this cast. The child views are passed by position,
      // so the argument order must match the constructor's parameter list.
      return new DialogWeatherWarningBinding((ConstraintLayout) rootView, bgWeatherWarningTop,
          btnClose, btnDialogClose, flListen, imgListenWeather, imgWetherWarning,
          natvieAdContainer, pagListenWeather, rlContent, tvDesc, tvReleaseTime, tvTyphoonTitle,
          tvWindPower, weatherTemperature);
    }
    // Reached only through a break. The resource name of the last ID assigned goes into the
    // NullPointerException message so the missing view can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
