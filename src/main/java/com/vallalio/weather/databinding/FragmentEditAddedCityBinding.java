/*
 * Wraps the inflated fragment_edit_added_city layout so callers get typed references to its views
 * instead of searching by id. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each expected child in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. When all are found, the constructor keeps the root and a
 * subset of the views as final fields, which stay fixed for the life of the binding.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zenvora.qqtq.R;

/**
 * Each public field is assigned once in the constructor and refers to a view inside the root's
 * tree.
 */
public final class FragmentEditAddedCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final RecyclerView addedCityRecyclerView;

  @NonNull
  public final ImageView deleteLocationIcon;

  @NonNull
  public final ShapeTextView editCityCompleteButton;

  @NonNull
  public final TextView locationCityName;

  @NonNull
  public final ShapeTextView noticeCityTrip;

  /**
   * Receives every view bind found but keeps only the root and seven of them, so the rest can only
   * be reached by searching the root again.
   */
  private FragmentEditAddedCityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flNative, @NonNull ImageView iconEditCityUp, @NonNull ImageView ivBack,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llNativeRoot,
      @NonNull ShapeRelativeLayout rlContent, @NonNull RelativeLayout rlLocation,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvAddedCity,
      @NonNull ImageView slDeleteLocation, @NonNull ShapeTextView tvEditCityComplete,
      @NonNull TextView tvLocationCityName, @NonNull ShapeTextView tvNoticeCityTrip) {
    this.rootView = rootView;
    // Field names differ from the layout ids (backIcon holds iv_back, deleteLocationIcon holds
    // sl_delete_location), so look up the layout by id, not by field name.
    this.backIcon = ivBack;
    this.locationLayout = rlLocation;
    this.addedCityRecyclerView = rvAddedCity;
    this.deleteLocationIcon = slDeleteLocation;
    this.editCityCompleteButton = tvEditCityComplete;
    this.locationCityName = tvLocationCityName;
    this.noticeCityTrip = tvNoticeCityTrip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAddedCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAddedCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to build layout params and leaves
    // attachment to the explicit addView below. parent must therefore be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_added_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAddedCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the constructor straight to the error path, with id still holding
    // the failing value. For example, if icon_edit_city_up is absent, no later view is searched
    // and the message names icon_edit_city_up.
    missingId: {
      id = R.id.fl_native;
      // The result is cast to the declared local type, so a view with this id but of another class
      // throws ClassCastException instead of reaching the missing-view message.
      FrameLayout flNative = rootView.findViewById(id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.icon_edit_city_up;
      ImageView iconEditCityUp = rootView.findViewById(id);
      if (iconEditCityUp == null) {
        break missingId;
      }

      // This id comes from the com.vallaria.ad resource class rather than the app's own R, so the
      // layout must use that shared id name.
      id = com.vallaria.ad.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_native_root;
      LinearLayout llNativeRoot = rootView.findViewById(id);
      if (llNativeRoot == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ShapeRelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = rootView.findViewById(id);
      if (rlLocation == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_added_city;
      RecyclerView rvAddedCity = rootView.findViewById(id);
      if (rvAddedCity == null) {
        break missingId;
      }

      id = R.id.sl_delete_location;
      ImageView slDeleteLocation = rootView.findViewById(id);
      if (slDeleteLocation == null) {
        break missingId;
      }

      id = R.id.tv_edit_city_complete;
      ShapeTextView tvEditCityComplete = rootView.findViewById(id);
      if (tvEditCityComplete == null) {
        break missingId;
      }

      id = R.id.tv_location_city_name;
      TextView tvLocationCityName = rootView.findViewById(id);
      if (tvLocationCityName == null) {
        break missingId;
      }

      id = R.id.tv_notice_city_trip;
      ShapeTextView tvNoticeCityTrip = rootView.findViewById(id);
      if (tvNoticeCityTrip == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top element
      // is of some other type.
      return new FragmentEditAddedCityBinding((RelativeLayout) rootView, flNative, iconEditCityUp,
          ivBack, ivLocation, llNativeRoot, rlContent, rlLocation, rlTop, rvAddedCity,
          slDeleteLocation, tvEditCityComplete, tvLocationCityName, tvNoticeCityTrip);
    }
    // getResourceName yields a name of the form package:id/entry, so the message identifies the
    // exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
