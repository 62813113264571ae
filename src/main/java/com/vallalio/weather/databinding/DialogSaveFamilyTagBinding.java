/*
 * Inflates or wraps the dialog_save_family_tag layout, whose root is a LinearLayout, and requires
 * two TextViews inside it. inflate defers to bind, which looks up btn_close_all and then
 * dialog_close, and throws naming the first of them that is missing.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class DialogSaveFamilyTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogSaveFamilyTagBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCloseAll,
      @NonNull TextView dialogClose) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveFamilyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveFamilyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when attachToParent is true; a
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_save_family_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveFamilyTagBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id and report it below.
    int id;
    missingId: {
      // btn_close_all is checked first. If both views are missing, the message names
      // btn_close_all.
      id = R.id.btn_close_all;
      TextView btnCloseAll = rootView.findViewById(id);
      if (btnCloseAll == null) {
        break missingId;
      }

      // dialog_close is taken from com.vallaria.ad.R, so that id must be the one used in the layout.
      id = com.vallaria.ad.R.id.dialog_close;
      TextView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new DialogSaveFamilyTagBinding((LinearLayout) rootView, btnCloseAll, dialogClose);
    }
    // Reached only by a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
