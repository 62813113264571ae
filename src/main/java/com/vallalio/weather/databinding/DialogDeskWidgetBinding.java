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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.Banner;
import com.vallaria.ad.R;

/**
 * Binding for dialog_desk_widget; here the imported R is com.vallaria.ad.R, so unqualified R.id refers
 * to that package.
 */
public final class DialogDeskWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogDeskWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ShapeConstraintLayout imgBg, @NonNull ImageView imgClsoe,
      @NonNull ShapeTextView tvAdd, @NonNull TextView tvContent, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeskWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeskWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout itself comes from com.zenvora.qqtq.R even though the imported R is a different
    // package.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.dialog_desk_widget, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeskWidgetBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // banner, tv_content, tv_tips and tv_title use the imported com.vallaria.ad.R; img_bg, img_clsoe
      // and tv_add use the fully qualified com.zenvora.qqtq.R.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.img_bg;
      ShapeConstraintLayout imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // img_clsoe is spelled as the id is declared, and renaming it here alone would make the
      // lookup fail.
      id = com.zenvora.qqtq.R.id.img_clsoe;
      ImageView imgClsoe = rootView.findViewById(id);
      if (imgClsoe == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_add;
      ShapeTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; the child views are checked but not stored.
      return new DialogDeskWidgetBinding((ConstraintLayout) rootView, banner, imgBg, imgClsoe,
          tvAdd, tvContent, tvTips, tvTitle);
    }
    // Names the first missing id in lookup order, so one error appears at a time even if several
    // views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
