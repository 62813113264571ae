/*
 * Wraps the inflated activity_add_city layout so callers reach its root as a FrameLayout. Both
 * inflate overloads end in bind, which checks only for null and casts; the one-argument inflate
 * passes no parent and never attaches.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

/**
 * Binding for R.layout.activity_add_city. The root must be a FrameLayout; no child views are looked up.
 */
public final class ActivityAddCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityAddCityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params; the addView below
    // does the attach, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new ActivityAddCityBinding((FrameLayout) rootView);
  }
}
