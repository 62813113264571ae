/*
 * Binds the item_living_index layout, whose root must be a RelativeLayout. inflate builds the
 * tree, and bind requires cl_root, img_icon, tv_describe and tv_index under the root before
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class ItemLivingIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemLivingIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imgIcon, @NonNull TextView tvDescribe,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivingIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivingIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens afterwards, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_living_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivingIndexBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and break out on the first null. If tv_describe and tv_index are
    // both absent, the message names only tv_describe.
    missingId: {
      id = R.id.cl_root;
      // Must be a ConstraintLayout. A wrong type throws ClassCastException, not the missing-id
      // error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      // img_icon is looked up through the com.vallaria.ad R class, not the app's.
      id = com.vallaria.ad.R.id.img_icon;
      ImageView imgIcon = (ImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = (TextView) rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      return new ItemLivingIndexBinding((RelativeLayout) rootView, clRoot, imgIcon, tvDescribe,
          tvIndex);
    }
    // The resource name is taken from the id the failing lookup left behind, and is then wrapped
    // in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
