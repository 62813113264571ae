/*
 * Wraps the inflated activity_desk_widget_guide layout, exposing its FrameLayout root and the
 * required btn_back view. inflate builds the tree unattached, adds it to the parent itself when
 * asked, then hands it to bind.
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
 * Binding for R.layout.activity_desk_widget_guide. The root must be a FrameLayout holding the
 * btn_back view.
 */
public final class ActivityDeskWidgetGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View btnBack;

  private ActivityDeskWidgetGuideBinding(@NonNull FrameLayout rootView, @NonNull View btnBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeskWidgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeskWidgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; only the parent's layout params are used, and
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_desk_widget_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeskWidgetGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to one shared error path; id holds the
    // last looked-up ID so the message names the view that was missing.
    missingId: {
      id = R.id.btn_back;
      View btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      return new ActivityDeskWidgetGuideBinding((FrameLayout) rootView, btnBack);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
