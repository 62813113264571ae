/*
 * Inflates item_current_weather_index, or wraps a given view, and checks that five children are
 * present before building a binding. The lookups mix ids from the app's R with ids from
 * com.vallaria.ad.R, and bind stops at the first one that is missing. Both inflate overloads end
 * in bind; getRoot returns the RelativeLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class ItemCurrentWeatherIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemCurrentWeatherIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imgIcon, @NonNull LinearLayout llTop,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentWeatherIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentWeatherIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach left false, the inflater hands back this item's root, which bind needs, and
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_current_weather_index, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must be non-null then, which the
      // one-argument overload never risks because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentWeatherIndexBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      // img_icon and tv_title come from com.vallaria.ad.R while the other ids come from the app's R; a
      // layout change must keep both sets of names.
      id = com.vallaria.ad.R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a RelativeLayout still
      // throws at the cast.
      return new ItemCurrentWeatherIndexBinding((RelativeLayout) rootView, clRoot, imgIcon, llTop,
          tvTitle, tvValue);
    }
    // The message names the id assigned just before the break; if ll_top is missing after img_icon
    // was found, ll_top is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
