/*
 * Builds a binding for the item_aqi layout by inflating it or by wrapping a given view, after
 * confirming that four children exist under the root. Inflation hands the new root to bind, which
 * checks the children one at a time and stops at the first one it cannot find. A successful
 * binding exposes the RelativeLayout root through getRoot.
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

public final class ItemAqiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemAqiBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ShapeView tvIndexColor, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the item root rather than the parent, so bind looks
    // for ids inside this item only.
    View root = inflater.inflate(R.layout.item_aqi, parent, false);
    if (attachToParent) {
      // The view is added only when asked, and a null parent with a true flag throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAqiBinding bind(@NonNull View rootView) {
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

      // The title id is taken from the com.vallaria.ad R class while the others come from the app's R.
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

      // Every lookup has passed by this point; a root of any type other than RelativeLayout still
      // fails at this cast.
      return new ItemAqiBinding((RelativeLayout) rootView, clRoot, tvIndexColor, tvTitle, tvValue);
    }
    // The error names whichever id was set last before the break, so with cl_root and
    // tv_index_color present but no tv_title the message reports tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
