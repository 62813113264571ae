/*
 * Binds the custom_center_toast_video_withdraw layout: inflate builds the view tree and hands it
 * to bind, which requires a ConstraintLayout root containing a TextView under the platform id
 * android.R.id.message. If that view is absent, bind throws a NullPointerException naming the id;
 * otherwise getRoot returns the root given to bind.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class CustomCenterToastVideoWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CustomCenterToastVideoWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCenterToastVideoWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCenterToastVideoWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout parameters; attachToParent
    // true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_center_toast_video_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCenterToastVideoWithdrawBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // A break skips the return and jumps to the throw below, with id still set to the id whose
    // lookup failed.
    missingId: {
      id = android.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      return new CustomCenterToastVideoWithdrawBinding((ConstraintLayout) rootView, message);
    }
    // A missing message view is reported as android:id/message, since the id is the platform's,
    // not one from the app's R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
