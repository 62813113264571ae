/*
 * Binds the item_more_function layout, whose root must be a RelativeLayout. inflate builds the
 * tree, and bind requires cl_root, img_arrow, tv_content and tv_title under the root before
 * wrapping it. Only the root is exposed, through getRoot. The first missing child makes bind
 * throw, naming its id.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.zenvora.qqtq.R;

public final class ItemMoreFunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemMoreFunctionBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull ImageView imgArrow,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by addView, which fails on a
    // null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_more_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and break out on the first null, so the error names only the
    // earliest missing view.
    missingId: {
      id = R.id.cl_root;
      // cl_root must be a ShapeConstraintLayout here. A plain ConstraintLayout under this id
      // throws ClassCastException.
      ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      // tv_content and tv_title come from the com.vallaria.ad R class.
      id = com.vallaria.ad.R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMoreFunctionBinding((RelativeLayout) rootView, clRoot, imgArrow, tvContent,
          tvTitle);
    }
    // For a missing tv_title, id still holds that id from the shared R class, so the message names
    // tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
