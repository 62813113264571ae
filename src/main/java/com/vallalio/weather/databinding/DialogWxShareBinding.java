/*
 * Inflates the share dialog layout and binds its root after confirming that four child views
 * exist, two of them looked up through the ad library's R class. Both inflate overloads end in
 * bind, which throws for the first missing ID, and the binding holds only the RelativeLayout root.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class DialogWxShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four children are taken as arguments but not stored; getRoot() is the binding's only
   * accessor.
   */
  private DialogWxShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnShare, @NonNull RelativeLayout rlTop, @NonNull ImageView shareImg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. addView runs only when attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wx_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxShareBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block with id set to that view's ID and falls
    // through to the exception below.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // btn_share and rl_top are taken from com.vallaria.ad.R, while btn_back and share_img come from
      // the app's R; the layout has to use IDs from both.
      id = com.vallaria.ad.R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; the cast needs a RelativeLayout root.
      return new DialogWxShareBinding((RelativeLayout) rootView, btnBack, btnShare, rlTop,
          shareImg);
    }
    // The full resource name of the failed ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
