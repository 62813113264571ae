/*
 * View binding for the fragment_desk_widget_guide layout, a LinearLayout root holding a back
 * button and a title bar. bind requires btn_back, cl_title and the ad-module tv_title, stops at
 * the first one missing and throws a NullPointerException naming it; tv_title is checked but not
 * stored.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class FragmentDeskWidgetGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clTitle;

  private FragmentDeskWidgetGuideBinding(@NonNull LinearLayout root, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout clTitle, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnBack = btnBack;
    this.clTitle = clTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDeskWidgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeskWidgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout itself; with attachToParent true, the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_desk_widget_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeskWidgetGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view; for example, if
    // cl_title is absent, btn_back has already passed and the message names cl_title.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException.
      return new FragmentDeskWidgetGuideBinding((LinearLayout) rootView, btnBack, clTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
