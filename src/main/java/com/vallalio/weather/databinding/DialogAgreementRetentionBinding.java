/*
 * Inflates dialog_agreement_retention and binds it the same way as the agreement dialog: six
 * required views, including two whose ids come from com.vallaria.ad.R, are looked up in order, and
 * a binding over the root ConstraintLayout is returned only if every one is found. Both inflate
 * overloads funnel into bind, and a missing view ends in a NullPointerException that names its id.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zenvora.qqtq.R;

public final class DialogAgreementRetentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only bind calls this private constructor, and only after all six views have been found.
   */
  private DialogAgreementRetentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout imgBg, @NonNull ImageView imgTopBg,
      @NonNull ShapeTextView spTvAgree, @NonNull TextView tvContent, @NonNull TextView tvRefuse,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root view instead of the
    // parent. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_agreement_retention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementRetentionBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A break anywhere inside this block skips the constructor call and goes straight to the error
    // path, carrying the failing id in id.
    missingId: {
      id = R.id.img_bg;
      ShapeLinearLayout imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      ImageView imgTopBg = rootView.findViewById(id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.sp_tv_agree;
      ShapeTextView spTvAgree = rootView.findViewById(id);
      if (spTvAgree == null) {
        break missingId;
      }

      // tv_content and tv_title resolve through com.vallaria.ad.R; the other ids resolve through
      // com.zenvora.qqtq.R.
      id = com.vallaria.ad.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting assumes dialog_agreement_retention's root element is a ConstraintLayout, or
      // ClassCastException is thrown.
      return new DialogAgreementRetentionBinding((ConstraintLayout) rootView, imgBg, imgTopBg,
          spTvAgree, tvContent, tvRefuse, tvTitle);
    }
    // Example: if the tv_refuse lookup returns null, id equals R.id.tv_refuse at this point and
    // the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
