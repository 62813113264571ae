/*
 * Inflates dialog_notify_tips_style1 and checks for seven required views, including a close
 * ImageView, before returning a binding over the root ConstraintLayout. Its lookups match the
 * agreement dialog's with an added img_close. The inflate overloads pass the new root to bind,
 * which checks each id in turn, mixing ids from this package's R and com.vallaria.ad.R, and throws
 * a NullPointerException naming the first view it cannot find.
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

public final class DialogNotifyTipsStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private; bind calls it only after all seven lookups have returned non-null views.
   */
  private DialogNotifyTipsStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout imgBg, @NonNull ImageView imgClose, @NonNull ImageView imgTopBg,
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
  public static DialogNotifyTipsStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyTipsStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the layout root, which bind needs; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_notify_tips_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyTipsStyle1Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Order of checks: img_bg, img_close, img_top_bg, sp_tv_agree, tv_content, tv_refuse,
    // tv_title; the first null lookup ends the block.
    missingId: {
      id = R.id.img_bg;
      ShapeLinearLayout imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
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

      // tv_content and tv_title resolve through com.vallaria.ad.R, while the other ids use this
      // package's R.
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

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogNotifyTipsStyle1Binding((ConstraintLayout) rootView, imgBg, imgClose,
          imgTopBg, spTvAgree, tvContent, tvRefuse, tvTitle);
    }
    // Example: if img_close is missing, img_bg passes, id is left as R.id.img_close, and
    // getResourceName turns it into the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
