/*
 * Inflates item_desk_widget, or wraps a given view, whose root is a ShapeConstraintLayout that
 * also serves as rlContent. bind checks for img_cover, tv_stetes and tv_title in that order and
 * either builds the binding or throws, naming the first id not found. getRoot returns the
 * ShapeConstraintLayout root.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zenvora.qqtq.R;

public final class ItemDeskWidgetBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  private ItemDeskWidgetBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout rlContent, @NonNull ImageView imgCover,
      @NonNull ShapeTextView tvStetes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeskWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeskWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind receives this item's own root.
    View root = inflater.inflate(R.layout.item_desk_widget, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeskWidgetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The root is cast instead of looked up, so no id is set for it; a root of another type
      // throws ClassCastException before any lookup runs.
      ShapeConstraintLayout rlContent = (ShapeConstraintLayout) rootView;

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_stetes;
      ShapeTextView tvStetes = rootView.findViewById(id);
      if (tvStetes == null) {
        break missingId;
      }

      // tv_title is resolved through com.vallaria.ad.R.
      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new ItemDeskWidgetBinding((ShapeConstraintLayout) rootView, rlContent, imgCover,
          tvStetes, tvTitle);
    }
    // id holds the last id assigned before the break; for example, a missing tv_stetes is reported
    // even if tv_title is also absent, because tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
