/*
 * Binds dialog_weather_remind_main. It checks that nine views, including a RecyclerView and a
 * ShapeLinearLayout, are present under a RelativeLayout root, and keeps the root for getRoot. Both
 * inflate overloads end in bind. bind runs the lookups in a fixed order and throws a
 * NullPointerException naming the first missing ID. The IDs are split between the com.vallaria.ad
 * R class and the app's R.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.vallaria.ad.R;

public final class DialogWeatherRemindMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, and only called from bind after all nine lookups have returned views.
   */
  private DialogWeatherRemindMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bgTopImg, @NonNull ShapeLinearLayout btPlayRemind,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llLocationTop,
      @NonNull RecyclerView remindRecyclerView, @NonNull TextView tvAddress,
      @NonNull TextView tvTempe, @NonNull TextView tvWeatherType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeatherRemindMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeatherRemindMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from the app's R by its full name, because plain R in this file is the
    // imported ad library class.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.dialog_weather_remind_main, parent, false);
    // Attaching by hand keeps the returned root as the inflated view. With the flag set, parent
    // must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherRemindMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the missing view.
    int id;
    missingId: {
      // back, iv_location and tv_address are resolved through the com.vallaria.ad R class; the other
      // IDs come from the app's R.
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.bg_top_img;
      ImageView bgTopImg = (ImageView) rootView.findViewById(id);
      if (bgTopImg == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.bt_play_remind;
      // Requires the view with this ID to be a ShapeLinearLayout. A plain LinearLayout would fail
      // the cast.
      ShapeLinearLayout btPlayRemind = (ShapeLinearLayout) rootView.findViewById(id);
      if (btPlayRemind == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = (ImageView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.ll_location_top;
      LinearLayout llLocationTop = (LinearLayout) rootView.findViewById(id);
      if (llLocationTop == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.remindRecyclerView;
      // The view must be a RecyclerView or a subclass of it, or the cast throws.
      RecyclerView remindRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (remindRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_tempe;
      TextView tvTempe = (TextView) rootView.findViewById(id);
      if (tvTempe == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_weather_type;
      TextView tvWeatherType = (TextView) rootView.findViewById(id);
      if (tvWeatherType == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new DialogWeatherRemindMainBinding((RelativeLayout) rootView, back, bgTopImg,
          btPlayRemind, ivLocation, llLocationTop, remindRecyclerView, tvAddress, tvTempe,
          tvWeatherType);
    }
    // getResourceName turns the failing ID into its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
