/*
 * Inflates dialog_location_progress, checks that its single required ImageView is present, and
 * returns a binding whose root is a LinearLayout. Both inflate overloads go through bind, which
 * throws a NullPointerException naming img_location_progress if that view is missing.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class DialogLocationProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private; bind builds it only after the ImageView lookup succeeds.
   */
  private DialogLocationProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLocationProgress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself; attaching then happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_location_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationProgressBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // With only one lookup, the error path below can only ever report img_location_progress.
    missingId: {
      id = R.id.img_location_progress;
      ImageView imgLocationProgress = rootView.findViewById(id);
      if (imgLocationProgress == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new DialogLocationProgressBinding((LinearLayout) rootView, imgLocationProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
