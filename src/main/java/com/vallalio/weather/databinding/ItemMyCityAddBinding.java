/*
 * Binds item_my_city_add, a layout whose root is the only view this binding needs. bind rejects a
 * null root, casts the root to ShapeLinearLayout and wraps it. No children are looked up.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zenvora.qqtq.R;

import java.util.Objects;

public final class ItemMyCityAddBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  private ItemMyCityAddBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout rootLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_my_city_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCityAddBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, before the cast below.
    Objects.requireNonNull(rootView, "rootView");

    // With no id lookups there is no missing-id error here. A root of another type throws
    // ClassCastException instead.
    ShapeLinearLayout rootLayout = (ShapeLinearLayout) rootView;
    // The same object fills both the root and the rootLayout arguments.
    return new ItemMyCityAddBinding(rootLayout, rootLayout);
  }
}
