/*
 * Inflates dialog_family_weather_show_image and checks that it holds two ImageViews and a
 * ShapeLinearLayout, returning a binding whose root is a RelativeLayout. The inflate overloads
 * hand the new root to bind, which verifies the ids in order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zenvora.qqtq.R;

public final class DialogFamilyWeatherShowImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only bind calls this, once all three views have been found.
   */
  private DialogFamilyWeatherShowImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bigImage, @NonNull ImageView btnClose,
      @NonNull ShapeLinearLayout slContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyWeatherShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyWeatherShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; when attachToParent is true it is then
    // added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_family_weather_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyWeatherShowImageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // big_image, btn_close and sl_content are checked in that order; the first null lookup breaks
    // out with its id.
    missingId: {
      id = R.id.big_image;
      ImageView bigImage = rootView.findViewById(id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.sl_content;
      ShapeLinearLayout slContent = rootView.findViewById(id);
      if (slContent == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout, otherwise ClassCastException.
      return new DialogFamilyWeatherShowImageBinding((RelativeLayout) rootView, bigImage, btnClose,
          slContent);
    }
    // id names the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
