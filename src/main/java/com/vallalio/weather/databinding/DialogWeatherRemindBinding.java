/*
 * Binds the dialog_weather_remind layout. Sixteen views under a RelativeLayout root are looked up
 * by ID, and the binding is built only when all of them are found. The IDs come from two R
 * classes, so a layout change has to keep both in step. The inflate overloads inflate the layout
 * and hand it to bind, which can also be used directly on a view inflated elsewhere. The binding
 * keeps the root for getRoot, and a failed lookup ends in a NullPointerException that names the
 * missing ID.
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

import com.vallaria.ad.R;

public final class DialogWeatherRemindBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, and reached only from bind after all sixteen lookups succeed.
   */
  private DialogWeatherRemindBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imgPlay, @NonNull ImageView imgWeatherType, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCotent,
      @NonNull LinearLayout llLocationTop, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvAddress,
      @NonNull TextView tvCurrentWeatherType, @NonNull TextView tvRemindContent,
      @NonNull TextView tvTemp, @NonNull TextView tvTempInterval, @NonNull TextView tvUpdateTime,
      @NonNull TextView tvWeatherType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeatherRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeatherRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R by its full name, because plain R here means the imported
    // com.vallaria.ad class.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.dialog_weather_remind, parent, false);
    // Attaching here, instead of through the inflater, keeps the returned root as the inflated
    // view. A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherRemindBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it names the view that was not found.
    int id;
    // Each break jumps past the return to the error code after the block. The order of lookups
    // decides which ID is reported when several are missing.
    missingId: {
      // IDs here are split between the com.vallaria.ad R class (back, iv_location, rl_root,
      // tv_address, tv_update_time) and the app's R; renaming a resource means updating the
      // matching class.
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.img_play;
      ImageView imgPlay = (ImageView) rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.img_weather_type;
      ImageView imgWeatherType = (ImageView) rootView.findViewById(id);
      if (imgWeatherType == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = (ImageView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.ll_cotent;
      LinearLayout llCotent = (LinearLayout) rootView.findViewById(id);
      if (llCotent == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.ll_location_top;
      LinearLayout llLocationTop = (LinearLayout) rootView.findViewById(id);
      if (llLocationTop == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on. This lookup succeeds either when a
      // child has rl_root or when the root itself carries that ID.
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

      id = com.zenvora.qqtq.R.id.tv_current_weather_type;
      TextView tvCurrentWeatherType = (TextView) rootView.findViewById(id);
      if (tvCurrentWeatherType == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_remind_content;
      TextView tvRemindContent = (TextView) rootView.findViewById(id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_temp;
      TextView tvTemp = (TextView) rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_temp_interval;
      TextView tvTempInterval = (TextView) rootView.findViewById(id);
      if (tvTempInterval == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = (TextView) rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_weather_type;
      TextView tvWeatherType = (TextView) rootView.findViewById(id);
      if (tvWeatherType == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new DialogWeatherRemindBinding((RelativeLayout) rootView, back, imgPlay, imgWeatherType,
          ivLocation, llBottom, llCotent, llLocationTop, llTop, rlRoot, tvAddress,
          tvCurrentWeatherType, tvRemindContent, tvTemp, tvTempInterval, tvUpdateTime, tvWeatherType
          );
    }
    // getResourceName expands the failing int ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
