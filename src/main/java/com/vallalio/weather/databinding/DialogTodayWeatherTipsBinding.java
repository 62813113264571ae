/*
 * Inflates or wraps the dialog_today_weather_tips layout and requires eight views before returning
 * a binding, one of them the RelativeLayout root itself as rootLayout. bind mixes ids from the
 * imported library R and from the app's R, so each lookup names its class explicitly where it
 * differs. The first failed lookup stops bind and is reported by resource name.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.vallaria.ad.R;

/**
 * Binds dialog_today_weather_tips; here the imported R is com.vallaria.ad.R, so app ids are fully
 * qualified.
 */
public final class DialogTodayWeatherTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogTodayWeatherTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ImageView imgWeatherState,
      @NonNull ShapeLinearLayout llListen, @NonNull ShapeConstraintLayout rlContent,
      @NonNull RelativeLayout rootLayout, @NonNull ShapeTextView tvAirQuality,
      @NonNull TextView tvLocalName, @NonNull TextView tvWeatherState) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTodayWeatherTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTodayWeatherTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R, while img_icon below comes from com.vallaria.ad.R.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.dialog_today_weather_tips, parent, false);
    // The root is added to the parent only on request, so callers that pass attachToParent true
    // must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTodayWeatherTipsBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id and report it below.
    int id;
    missingId: {
      // R here is com.vallaria.ad.R, so img_icon must carry that library's id.
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // From here on, every id is written with com.zenvora.qqtq.R in full, because the plain R in
      // this file would resolve to the library class.
      id = com.zenvora.qqtq.R.id.img_weather_state;
      ImageView imgWeatherState = rootView.findViewById(id);
      if (imgWeatherState == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.ll_listen;
      ShapeLinearLayout llListen = rootView.findViewById(id);
      if (llListen == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rl_content;
      ShapeConstraintLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // rootLayout needs no lookup, but the cast runs after four lookups have succeeded. A root
      // that is not a RelativeLayout therefore throws ClassCastException here rather than
      // reporting a missing view.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = com.zenvora.qqtq.R.id.tv_air_quality;
      // tv_air_quality must be a ShapeTextView, not a plain TextView like tv_local_name and
      // tv_weather_state.
      ShapeTextView tvAirQuality = rootView.findViewById(id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_local_name;
      TextView tvLocalName = rootView.findViewById(id);
      if (tvLocalName == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_weather_state;
      TextView tvWeatherState = rootView.findViewById(id);
      if (tvWeatherState == null) {
        break missingId;
      }

      // The root is cast a second time here, so the same RelativeLayout is both the root and the
      // rootLayout argument.
      return new DialogTodayWeatherTipsBinding((RelativeLayout) rootView, imgIcon, imgWeatherState,
          llListen, rlContent, rootLayout, tvAirQuality, tvLocalName, tvWeatherState);
    }
    // id may come from either resource class. getResourceName returns the full name with its
    // package, so the message shows which R the missing id came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
