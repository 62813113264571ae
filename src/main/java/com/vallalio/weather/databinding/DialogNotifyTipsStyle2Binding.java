/*
 * Inflates dialog_notify_tips_style2 and checks it for the same seven required views as style 1,
 * returning a binding whose getRoot gives the root ConstraintLayout. Each inflate overload ends in
 * bind, which looks the ids up in a fixed order across two R classes. It throws a
 * NullPointerException naming the first missing one, so a binding is never built over an
 * incomplete layout.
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

public final class DialogNotifyTipsStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only reachable through bind, after every one of the seven views was found.
   */
  private DialogNotifyTipsStyle2Binding(@NonNull ConstraintLayout rootView,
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
  public static DialogNotifyTipsStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyTipsStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root instead of the parent; attaching is then manual,
    // so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_notify_tips_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyTipsStyle2Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, skipping the remaining checks and the constructor.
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

      // tv_content and tv_title come from com.vallaria.ad.R; changing the package would break the
      // lookup.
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

      // Requires dialog_notify_tips_style2's root element to be a ConstraintLayout; another type
      // throws ClassCastException.
      return new DialogNotifyTipsStyle2Binding((ConstraintLayout) rootView, imgBg, imgClose,
          imgTopBg, spTvAgree, tvContent, tvRefuse, tvTitle);
    }
    // id holds the first failing id, which may come from either R class; getResourceName resolves
    // both into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
