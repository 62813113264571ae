/*
 * Binds the item_health_suggest layout, whose root must be a RelativeLayout. inflate builds the
 * tree, and bind requires cl_root, img_cover, tv_title and tv_value to exist under that root
 * before wrapping it. Callers get only the root, through getRoot. A missing child makes bind throw
 * with its resource name.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class ItemHealthSuggestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemHealthSuggestBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imgCover, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_health_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthSuggestBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first view that is not found, so only the earliest missing id in this order is
    // reported.
    missingId: {
      id = R.id.cl_root;
      // cl_root must be a ConstraintLayout. A view of another type under this id throws
      // ClassCastException rather than the missing-id error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = (ImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // tv_title comes from the com.vallaria.ad R class rather than the app's R.
      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemHealthSuggestBinding((RelativeLayout) rootView, clRoot, imgCover, tvTitle,
          tvValue);
    }
    // For a missing img_cover, id still holds R.id.img_cover here, so the message ends in
    // id/img_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
