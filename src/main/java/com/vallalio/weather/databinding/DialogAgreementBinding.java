/*
 * Inflates the dialog_agreement layout and checks that six required child views are present,
 * producing a binding whose getRoot returns the layout's root ConstraintLayout. Both inflate
 * overloads end in bind, which looks up each view by id in a fixed order and throws as soon as one
 * is missing. Because the constructor is private and only bind calls it, a binding only exists
 * over a layout where every lookup succeeded.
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

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so the only way to get an instance is through bind, after all six lookups have
   * returned non-null views.
   */
  private DialogAgreementBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than the parent,
    // which is what bind needs; the parent still supplies layout params. When attachToParent is
    // true the parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // findViewById also matches rootView itself and searches all its descendants, so each id only
    // has to exist somewhere in the inflated tree.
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

      // tv_content and tv_title come from com.vallaria.ad.R, not this package's R, so the ids must
      // match the ones the layout declares.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type would
      // throw ClassCastException here.
      return new DialogAgreementBinding((ConstraintLayout) rootView, imgBg, imgTopBg, spTvAgree,
          tvContent, tvRefuse, tvTitle);
    }
    // Only reached through a break, so id still holds the first id whose lookup returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
