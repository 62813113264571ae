/*
 * Binds the item_add_city_location row: a ShapeRelativeLayout root that must contain one
 * ShapeLinearLayout with id sl_location, exposed as the public slLocation field. inflate builds
 * the tree and bind checks that single child. If the child is missing, bind throws a
 * NullPointerException naming sl_location.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.zenvora.qqtq.R;

public final class ItemAddCityLocationBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout slLocation;

  private ItemAddCityLocationBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeLinearLayout slLocation) {
    this.rootView = rootView;
    this.slLocation = slLocation;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens next and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_city_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCityLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sl_location;
      ShapeLinearLayout slLocation = rootView.findViewById(id);
      if (slLocation == null) {
        break missingId;
      }

      // The root must be a ShapeRelativeLayout; another root type throws ClassCastException even
      // though sl_location was found.
      return new ItemAddCityLocationBinding((ShapeRelativeLayout) rootView, slLocation);
    }
    // With one lookup, id can only be sl_location here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
