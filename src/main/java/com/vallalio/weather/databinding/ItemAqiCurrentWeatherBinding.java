/*
 * Inflates item_aqi_current_weather, or wraps a view inflated elsewhere, and builds a binding only
 * when cl_root, tv_index_color, tv_title and tv_value are all found under the root. Both inflate
 * paths finish in bind, whose labeled block either returns the binding or falls through to an
 * exception naming the missing view. getRoot returns the root as a RelativeLayout.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeView;
import com.zenvora.qqtq.R;

public final class ItemAqiCurrentWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemAqiCurrentWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ShapeView tvIndexColor, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAqiCurrentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAqiCurrentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view it returns is this item's root and not
    // the parent, and the parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.item_aqi_current_weather, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAqiCurrentWeatherBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tv_index_color;
      ShapeView tvIndexColor = rootView.findViewById(id);
      if (tvIndexColor == null) {
        break missingId;
      }

      // tv_title resolves through com.vallaria.ad.R, so both layouts have to share that id.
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

      // Reaching this return means no lookup broke out; the RelativeLayout cast is the remaining
      // way the layout can fail.
      return new ItemAqiCurrentWeatherBinding((RelativeLayout) rootView, clRoot, tvIndexColor,
          tvTitle, tvValue);
    }
    // getResourceName turns the last id assigned before the break into a readable name, so the
    // exception points at the first view missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
