/*
 * Binds the fragment_family_weather_tag_address_item layout after confirming that its location
 * image, address container, selection line and address text exist. bind runs the lookups in order
 * and throws with the name of the first absent id. The root is passed both as rootView and as the
 * root parameter, and only rootView is kept.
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

import com.hjq.shape.view.ShapeView;
import com.zenvora.qqtq.R;

public final class FragmentFamilyWeatherTagAddressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentFamilyWeatherTagAddressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLocation, @NonNull LinearLayout llAddress,
      @NonNull RelativeLayout root, @NonNull ShapeView selectLineView,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyWeatherTagAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyWeatherTagAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_family_weather_tag_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyWeatherTagAddressItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      // The root needs no search because it is the view passed in. The cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout, before the
      // remaining lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.select_line_view;
      // ShapeView comes from the shape library, so select_line_view must be declared with that
      // class for the assignment's cast to succeed.
      ShapeView selectLineView = rootView.findViewById(id);
      if (selectLineView == null) {
        break missingId;
      }

      // tv_address comes from com.vallaria.ad's resource class, not the app's R.
      id = com.vallaria.ad.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      return new FragmentFamilyWeatherTagAddressItemBinding((RelativeLayout) rootView, imgLocation,
          llAddress, root, selectLineView, tvAddress);
    }
    // If select_line_view is the first view missing, id holds its value here and the message ends
    // with its package:id/select_line_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
