/*
 * Binds item_my_service_menu, whose root must be a LinearLayout. inflate builds the tree, and bind
 * looks up img_menu and tv_menu_name under the root. Both views are exposed as public fields along
 * with the root. A missing one makes bind throw, naming its id.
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

public final class ItemMyServiceMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextView tvMenuName;

  private ItemMyServiceMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMenu,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_service_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyServiceMenuBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out on the first null. If both views are absent, only img_menu is reported.
    missingId: {
      id = R.id.img_menu;
      ImageView imgMenu = (ImageView) rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      // The root is used directly, with no lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after img_menu has been found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tv_menu_name;
      TextView tvMenuName = (TextView) rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      // The root fills both the rootView and linearLayout arguments.
      return new ItemMyServiceMenuBinding((LinearLayout) rootView, imgMenu, linearLayout, tvMenuName);
    }
    // If tv_menu_name is missing, id still holds R.id.tv_menu_name, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
