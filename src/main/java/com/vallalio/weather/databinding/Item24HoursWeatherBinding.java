/*
 * Validates the item_24_hours_weather row layout. inflate builds the tree, and bind requires five
 * children: a ShapeConstraintLayout, a weather icon and three text views. One of those text views
 * is found through an id from another package's R class. On success, getRoot returns the
 * RelativeLayout root.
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
import com.zenvora.qqtq.R;

public final class Item24HoursWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private Item24HoursWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull ImageView imgWeatherIcon,
      @NonNull TextView tvDescribe, @NonNull TextView tvTempe, @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item24HoursWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item24HoursWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as letting the
    // inflater attach, but bind always receives the inflated layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_24_hours_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item24HoursWeatherBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. For example, when tv_tempe is missing, the first three lookups
    // succeed and the message names tv_tempe, and tv_time is never looked up.
    int id;
    missingId: {
      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = rootView.findViewById(id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_tempe;
      TextView tvTempe = rootView.findViewById(id);
      if (tvTempe == null) {
        break missingId;
      }

      // tv_time is resolved from com.vallaria.ad.R, so the layout has to declare an id with that
      // value.
      id = com.vallaria.ad.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new Item24HoursWeatherBinding((RelativeLayout) rootView, clRoot, imgWeatherIcon,
          tvDescribe, tvTempe, tvTime);
    }
    // Translates the failing id into its resource name; an id unknown to the view's resources
    // makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
