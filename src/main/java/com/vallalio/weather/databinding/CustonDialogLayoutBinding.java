/*
 * Binds the custon_dialog_layout layout, whose root must be a FrameLayout. inflate builds the view
 * tree and hands it to bind, which looks up seven child views in a fixed order: two TextViews, two
 * plain Views, then three TextViews whose ids come from another module's R class. The first absent
 * view raises a NullPointerException naming its id. Of the found views, middleHorizontalLine and
 * middleVerticalLine are exposed as public final fields; getRoot returns the root.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class CustonDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from the middle_horizontal_line lookup in bind; because bind throws when that lookup
   * fails, a constructed binding always holds a non-null view here.
   */
  @NonNull
  public final View middleHorizontalLine;

  /**
   * Set from the middle_vertical_line lookup in bind, so it is non-null whenever a binding exists.
   */
  @NonNull
  public final View middleVerticalLine;

  private CustonDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull View middleHorizontalLine, @NonNull View middleVerticalLine,
      @NonNull TextView tvContent, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.middleHorizontalLine = middleHorizontalLine;
    this.middleVerticalLine = middleVerticalLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout parameters; attachToParent
    // true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custon_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustonDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // Declared as a plain View, so any widget class under this id passes the lookup; only its
      // absence fails the bind.
      id = R.id.middle_horizontal_line;
      View middleHorizontalLine = rootView.findViewById(id);
      if (middleHorizontalLine == null) {
        break missingId;
      }

      id = R.id.middle_vertical_line;
      View middleVerticalLine = rootView.findViewById(id);
      if (middleVerticalLine == null) {
        break missingId;
      }

      // tv_content, tv_subtitle and tv_title come from the com.vallaria.ad R class, not from the app's
      // own R. Changing them there breaks these lookups.
      id = com.vallaria.ad.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the two line views land in the public
      // fields, so swapping them would swap the fields without a compile error.
      return new CustonDialogLayoutBinding((FrameLayout) rootView, btnCancel, btnOk,
          middleHorizontalLine, middleVerticalLine, tvContent, tvSubtitle, tvTitle);
    }
    // For example, if btn_ok is present but middle_horizontal_line is not, id holds
    // R.id.middle_horizontal_line here and the three lookups from the other module's R never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
