/*
 * Inflates item_edit_added_city, or wraps a view inflated elsewhere, and exposes five of its
 * children as public final fields after checking that each one is present. bind looks them up in
 * order, mixing the app's R with com.vallaria.ad.R, and throws naming the first missing id.
 * swContent is not searched for but taken as the root itself. Both inflate overloads end in bind,
 * and getRoot returns the RelativeLayout root.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zenvora.qqtq.R;

public final class ItemEditAddedCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are set once, by the constructor, from views that bind has already checked
   * for null, so each one is non-null for as long as the binding exists.
   */
  @NonNull
  public final ImageView iconEditCityUp;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ShapeRelativeLayout rlContent;

  @NonNull
  public final ImageView slDelete;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final ShapeTextView tvNoticeCityTrip;

  private ItemEditAddedCityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconEditCityUp, @NonNull ImageView ivLocation,
      @NonNull ShapeRelativeLayout rlContent, @NonNull RelativeLayout swContent,
      @NonNull ImageView slDelete, @NonNull TextView tvCityName,
      @NonNull ShapeTextView tvNoticeCityTrip) {
    this.rootView = rootView;
    this.iconEditCityUp = iconEditCityUp;
    this.ivLocation = ivLocation;
    this.rlContent = rlContent;
    this.slDelete = slDelete;
    this.tvCityName = tvCityName;
    this.tvNoticeCityTrip = tvNoticeCityTrip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditAddedCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditAddedCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the item root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.item_edit_added_city, parent, false);
    if (attachToParent) {
      // When the flag is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditAddedCityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon_edit_city_up;
      ImageView iconEditCityUp = rootView.findViewById(id);
      if (iconEditCityUp == null) {
        break missingId;
      }

      // iv_location comes from com.vallaria.ad.R, so it depends on that id being present in this
      // layout.
      id = com.vallaria.ad.R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ShapeRelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // Taken from the root by a cast with no id assigned, so a root of another type fails with
      // ClassCastException instead of reaching the missing-id message.
      RelativeLayout swContent = (RelativeLayout) rootView;

      id = R.id.sl_delete;
      ImageView slDelete = rootView.findViewById(id);
      if (slDelete == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_notice_city_trip;
      ShapeTextView tvNoticeCityTrip = rootView.findViewById(id);
      if (tvNoticeCityTrip == null) {
        break missingId;
      }

      // All five lookups succeeded; the RelativeLayout cast on rootView is the last point that can
      // fail.
      return new ItemEditAddedCityBinding((RelativeLayout) rootView, iconEditCityUp, ivLocation,
          rlContent, swContent, slDelete, tvCityName, tvNoticeCityTrip);
    }
    // The name comes from the last id set before the break: with icon_edit_city_up and iv_location
    // found but rl_content missing, the message ends with rl_content, and sl_delete and the later
    // ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
