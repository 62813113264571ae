/*
 * Inflates the dialog_weather_minute layout and checks that fourteen views are present under its
 * ConstraintLayout root, then builds a binding that keeps that root. Both inflate overloads
 * inflate the layout and end in bind, and bind can also be called on a view inflated elsewhere.
 * bind looks up each ID in a fixed order and throws on the first one it cannot find. A binding is
 * therefore only returned when every listed view existed at the moment bind ran.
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

public final class DialogWeatherMinuteBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it is given, so the layout's root
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so the only way to get an instance is through bind, and bind reaches this constructor
   * only after every lookup has succeeded.
   */
  private DialogWeatherMinuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgWeatherWarningTop, @NonNull ShapeRelativeLayout btnClose,
      @NonNull ImageView btnDialogClose, @NonNull FrameLayout flListen,
      @NonNull ImageView imgListenWeather, @NonNull ImageView imgWetherWarning,
      @NonNull FrameLayout nativeAdContainer, @NonNull PAGView pagListenWeather,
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
  public static DialogWeatherMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere. The caller places the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeatherMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching separately below means root stays the inflated view and not
    // the parent. When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_weather_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherMinuteBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. When the labeled block is left by break, it still holds
    // the ID that was not found.
    int id;
    // Each break skips the return and goes to the error code after the block. Only a pass in which
    // all fourteen lookups succeed reaches the constructor.
    missingId: {
      id = R.id.bg_weather_warning_top;
      ImageView bgWeatherWarningTop = (ImageView) rootView.findViewById(id);
      if (bgWeatherWarningTop == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ShapeRelativeLayout btnClose = (ShapeRelativeLayout) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_dialog_close;
      ImageView btnDialogClose = (ImageView) rootView.findViewById(id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.fl_listen;
      FrameLayout flListen = (FrameLayout) rootView.findViewById(id);
      if (flListen == null) {
        break missingId;
      }

      id = R.id.img_listen_weather;
      ImageView imgListenWeather = (ImageView) rootView.findViewById(id);
      if (imgListenWeather == null) {
        break missingId;
      }

      id = R.id.img_wether_warning;
      ImageView imgWetherWarning = (ImageView) rootView.findViewById(id);
      if (imgWetherWarning == null) {
        break missingId;
      }

      id = R.id.natvie_ad_container;
      FrameLayout nativeAdContainer = (FrameLayout) rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.pag_listen_weather;
      // The cast needs the view with this ID to be a PAGView or a subclass of it. Any other view
      // class there throws ClassCastException here rather than the missing-view error.
      PAGView pagListenWeather = (PAGView) rootView.findViewById(id);
      if (pagListenWeather == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ShapeRelativeLayout rlContent = (ShapeRelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // This ID comes from the com.vallaria.ad R class rather than the app's own R, so that resource
      // must exist in the merged resources.
      id = com.vallaria.ad.R.id.tv_desc;
      // The view must be a MaxLineTextView, not just any TextView. A plain TextView with this ID
      // would fail the cast.
      MaxLineTextView tvDesc = (MaxLineTextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView tvReleaseTime = (TextView) rootView.findViewById(id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.tv_typhoon_title;
      TextView tvTyphoonTitle = (TextView) rootView.findViewById(id);
      if (tvTyphoonTitle == null) {
        break missingId;
      }

      id = R.id.tv_wind_power;
      TextView tvWindPower = (TextView) rootView.findViewById(id);
      if (tvWindPower == null) {
        break missingId;
      }

      id = R.id.weather_temperature;
      TextView weatherTemperature = (TextView) rootView.findViewById(id);
      if (weatherTemperature == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind receives a view that is not a
      // ConstraintLayout.
      return new DialogWeatherMinuteBinding((ConstraintLayout) rootView, bgWeatherWarningTop,
          btnClose, btnDialogClose, flListen, imgListenWeather, imgWetherWarning,
          nativeAdContainer, pagListenWeather, rlContent, tvDesc, tvReleaseTime, tvTyphoonTitle,
          tvWindPower, weatherTemperature);
    }
    // getResourceName turns the int into a full package:type/entry name, so the message shows
    // which lookup failed. For example, if bg_weather_warning_top is found but btn_close is not,
    // id holds R.id.btn_close and its name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
