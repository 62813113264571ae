/*
 * Binds the custom_refresh_header layout, whose root must be a LinearLayout. inflate builds the
 * view tree and hands it to bind, which looks up an ImageView under the app id img_sun and then a
 * TextView under an id taken from another module's R class. The first absent view raises a
 * NullPointerException naming its id; otherwise getRoot returns the root given to bind.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class CustomRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomRefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSun,
      @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout parameters; attachToParent
    // true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRefreshHeaderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // A break skips the return and jumps to the throw, with id still set to the id whose lookup
    // failed.
    missingId: {
      id = R.id.img_sun;
      ImageView imgSun = rootView.findViewById(id);
      if (imgSun == null) {
        break missingId;
      }

      // This id comes from the com.vallaria.ad R class, not from the app's own R. Renaming or removing
      // it there breaks this lookup.
      id = com.vallaria.ad.R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new CustomRefreshHeaderBinding((LinearLayout) rootView, imgSun, textView);
    }
    // For example, if img_sun is absent, id still holds R.id.img_sun, the textView lookup never
    // runs, and the message names img_sun.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
