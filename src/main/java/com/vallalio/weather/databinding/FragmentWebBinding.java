/*
 * Gives typed access to the fragment_web layout, whose root must be a RelativeLayout, and exposes
 * three of its views as public fields. Both inflate methods end in bind, which looks up four views
 * by id, mixing the two R classes, and throws with the name of the first one it cannot find.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.vallaria.ad.R;

/**
 * Binds fragment_web. The imported R is com.vallaria.ad.R, so the app's ids and layout are written in
 * full.
 */
public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvHeadTitle;

  /**
   * The view at webContent must be a LinearLayout. webParent is also required by bind, but no
   * field keeps it.
   */
  @NonNull
  public final LinearLayout webContent;

  private FragmentWebBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imgBack,
      @NonNull TextView tvHeadTitle, @NonNull LinearLayout webContent,
      @NonNull ShapeLinearLayout webParent) {
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.tvHeadTitle = tvHeadTitle;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the app R. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // img_back resolves through com.vallaria.ad.R; the other three use the app R.
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_head_title;
      TextView tvHeadTitle = rootView.findViewById(id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.webContent;
      LinearLayout webContent = rootView.findViewById(id);
      if (webContent == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.webParent;
      ShapeLinearLayout webParent = rootView.findViewById(id);
      if (webParent == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all four lookups, so a wrong root type throws
      // ClassCastException instead of the missing-view message.
      return new FragmentWebBinding((RelativeLayout) rootView, imgBack, tvHeadTitle, webContent,
          webParent);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
