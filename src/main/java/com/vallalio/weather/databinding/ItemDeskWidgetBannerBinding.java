/*
 * Inflates item_desk_widget_banner, or wraps a view inflated elsewhere, and builds a binding only
 * if cl_normal_data and img_bg are both found. Unlike most bindings here its root is a
 * FrameLayout, which getRoot returns.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.zenvora.qqtq.R;

public final class ItemDeskWidgetBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemDeskWidgetBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNormalData, @NonNull ShapeImageView imgBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeskWidgetBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeskWidgetBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the item root and bind searches only inside it.
    View root = inflater.inflate(R.layout.item_desk_widget_banner, parent, false);
    if (attachToParent) {
      // A null parent with a true flag throws on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeskWidgetBannerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_normal_data;
      ConstraintLayout clNormalData = rootView.findViewById(id);
      if (clNormalData == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ShapeImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise ClassCastException is
      // thrown.
      return new ItemDeskWidgetBannerBinding((FrameLayout) rootView, clNormalData, imgBg);
    }
    // The first lookup in order that failed is the one named: if cl_normal_data is absent, img_bg
    // is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
