/*
 * Inflates dialog_weather_remind_finish and checks that ten views sit under its RelativeLayout
 * root before building a binding that keeps the root. The inflate overloads create the view and
 * pass it on to bind. bind looks up each ID in a fixed order, mixing the ad library's R with the
 * app's R. It throws a NullPointerException naming the first ID it cannot find.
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

import com.hjq.shape.view.ShapeTextView;
import com.vallaria.ad.R;

public final class DialogWeatherRemindFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind once every one of the ten views has been found.
   */
  private DialogWeatherRemindFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout btnReplay, @NonNull ShapeTextView btnSeeDetail,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llLocationTop,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlNative,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvAddress,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeatherRemindFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeatherRemindFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Referenced through the app's R by its full name, because the plain R import in this file is
    // the com.vallaria.ad class.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.dialog_weather_remind_finish, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherRemindFinishBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID whose view was missing.
    int id;
    missingId: {
      // back, iv_location, rl_root, tv_address and tv_update_time come from the com.vallaria.ad R
      // class; the rest come from the app's R.
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.btn_replay;
      LinearLayout btnReplay = (LinearLayout) rootView.findViewById(id);
      if (btnReplay == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.btn_see_detail;
      // The view with this ID must be a ShapeTextView. Any other class, including a plain
      // TextView, fails the cast.
      ShapeTextView btnSeeDetail = (ShapeTextView) rootView.findViewById(id);
      if (btnSeeDetail == null) {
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

      id = com.zenvora.qqtq.R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rl_native;
      RelativeLayout rlNative = (RelativeLayout) rootView.findViewById(id);
      if (rlNative == null) {
        break missingId;
      }

      // findViewById also returns the view it is called on when the IDs match, so this passes if
      // rl_root is on the root itself or on a child.
      id = R.id.rl_root;
      RelativeLayout rlRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = (TextView) rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws.
      return new DialogWeatherRemindFinishBinding((RelativeLayout) rootView, back, btnReplay,
          btnSeeDetail, ivLocation, llLocationTop, llTitle, rlNative, rlRoot, tvAddress,
          tvUpdateTime);
    }
    // Only reached through a break. getResourceName turns the stored int into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
