package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.vallaria.ad.R;

public final class ItemComplaintViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton tagButton;

  /**
   * Only tagButton is kept; the root must be a RelativeLayout for the cast in bind to hold.
   */
  private ItemComplaintViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton tagButton) {
    this.rootView = rootView;
    this.tagButton = tagButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class imports com.vallaria.ad.R, so the layout has to be named through the app's R in full.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.item_complaint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // R here is com.vallaria.ad.R, so tv_tag is looked up through that package's ids.
      id = R.id.tv_tag;
      ShapeButton tagButton = rootView.findViewById(id);
      if (tagButton == null) {
        break missingId;
      }

      return new ItemComplaintViewBinding((RelativeLayout) rootView, tagButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
