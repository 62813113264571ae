/*
 * Wraps the item_add_city_ad layout, whose root is a ShapeFrameLayout with no children required by
 * this binding. inflate builds the tree, and bind only checks that the root is present and casts
 * it.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.zenvora.qqtq.R;

public final class ItemAddCityAdBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  private ItemAddCityAdBinding(@NonNull ShapeFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_city_ad, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCityAdBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView. A non-null view
    // of a class other than ShapeFrameLayout instead fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAddCityAdBinding((ShapeFrameLayout) rootView);
  }
}
