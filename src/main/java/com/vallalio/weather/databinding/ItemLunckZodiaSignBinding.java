/*
 * Binds the item_lunck_zodia_sign layout, whose root must be a RelativeLayout. inflate builds the
 * tree, and bind requires cl_root, img_icon and tv_name under the root before wrapping it. Only
 * the root is exposed, through getRoot. The first missing child makes bind throw, naming its id.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.zenvora.qqtq.R;

public final class ItemLunckZodiaSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemLunckZodiaSignBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imgIcon, @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLunckZodiaSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLunckZodiaSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The later addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_lunck_zodia_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLunckZodiaSignBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out on the first null lookup. If img_icon and tv_name are both missing, only img_icon
    // is reported.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      // Both img_icon and tv_name ids come from the com.vallaria.ad R class.
      id = com.vallaria.ad.R.id.img_icon;
      ImageView imgIcon = (ImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_name;
      // tv_name must be a ShapeTextView here, so a plain TextView under this id throws
      // ClassCastException.
      ShapeTextView tvName = (ShapeTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLunckZodiaSignBinding((RelativeLayout) rootView, clRoot, imgIcon, tvName);
    }
    // id holds whichever of the three ids failed, and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
