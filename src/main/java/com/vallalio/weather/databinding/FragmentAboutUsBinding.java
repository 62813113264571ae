/*
 * Inflates the about-us fragment layout into a binding whose root is a NestedScrollView. The
 * binding exposes five of the seven looked-up child views as public final fields. inflate leads to
 * bind, which searches for each ID in turn, mixing IDs from two R classes, and throws naming the
 * first missing view. Fields are set once in the private constructor, so a binding always refers
 * to the views found at bind time.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.vallaria.ad.R;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Set from the view that bind found for img_back; never null once a binding exists.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVersionName;

  /**
   * slltCenterLayout and tvHeadBg must be present for bind to succeed but are not kept; only the
   * other five children get fields.
   */
  private FragmentAboutUsBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogo, @NonNull ShapeLinearLayout slltCenterLayout,
      @NonNull TextView tvAppName, @NonNull TextView tvContent, @NonNull TextView tvHeadBg,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The imports use com.vallaria.ad.R, so the app's own layout and IDs are written out with the full
    // com.zenvora.qqtq.R name.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.fragment_about_us, parent, false);
    // Attaching happens here rather than in LayoutInflater so that bind receives root, not parent;
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // id carries the most recently tried ID out of the labeled block, so the exception below names
    // the view whose lookup returned null.
    int id;
    missingId: {
      // img_back, tv_app_name and tv_content resolve through the imported com.vallaria.ad.R; the other
      // IDs use com.zenvora.qqtq.R.
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.sllt_center_layout;
      ShapeLinearLayout slltCenterLayout = rootView.findViewById(id);
      if (slltCenterLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_head_bg;
      TextView tvHeadBg = rootView.findViewById(id);
      if (tvHeadBg == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast, and the argument order must follow
      // the constructor's parameters.
      return new FragmentAboutUsBinding((NestedScrollView) rootView, imgBack, imgLogo,
          slltCenterLayout, tvAppName, tvContent, tvHeadBg, tvVersionName);
    }
    // The ID's name is looked up through the root's Resources the same way whichever R class the
    // ID was taken from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
