/*
 * Binds the custom_center_toast_reward_loading layout: inflate builds the view tree and hands it
 * to bind, which requires a ConstraintLayout root containing a libpag PAGView under the app id
 * pag_view. If that view is absent, bind throws a NullPointerException naming the id; otherwise
 * getRoot returns the root given to bind.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

import org.libpag.PAGView;

public final class CustomCenterToastRewardLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CustomCenterToastRewardLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGView pagView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCenterToastRewardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCenterToastRewardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout parameters; attachToParent
    // true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_center_toast_reward_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCenterToastRewardLoadingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // A break skips the return and jumps to the throw below, with id still set to R.id.pag_view.
    missingId: {
      id = R.id.pag_view;
      // A view with this id that is not a PAGView fails with ClassCastException here, not with the
      // missing-id message.
      PAGView pagView = rootView.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

      return new CustomCenterToastRewardLoadingBinding((ConstraintLayout) rootView, pagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
