/*
 * Binds the fragment_add_city_family layout to typed view fields. inflate builds the view tree
 * from that layout resource and hands its root to bind. bind looks up each required child by id in
 * a fixed order and calls the private constructor only when every lookup succeeds. The first
 * absent view stops the lookups and ends in a NullPointerException that names that id's resource,
 * so a caller never receives an instance with a null field. Callers then reach views through the
 * public final fields and the root through getRoot.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.vallalio.weather.ui.widget.AnimButton;
import com.zenvora.qqtq.R;

import org.libpag.PAGView;

/**
 * Each instance holds the views of one inflated tree in final fields, so binding a second tree
 * needs a new bind call.
 */
public final class FragmentAddCityFamilyBinding implements ViewBinding {
  /**
   * The root given to bind and cast to ConstraintLayout there, so a layout whose top element has
   * another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimButton btnOpenLocation;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llOpenLocationPag;

  @NonNull
  public final RelativeLayout llTripOpenLocation;

  @NonNull
  public final PAGView locationPagView;

  @NonNull
  public final PAGView openLocationTripPagview;

  @NonNull
  public final PAGView pagLocationTrip;

  @NonNull
  public final RecyclerView rvAllCity;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvTopCity;

  @NonNull
  public final ShapeTextView tvLocation;

  @NonNull
  public final TextView tvLocationInfo;

  @NonNull
  public final ShapeTextView tvRelocation;

  private FragmentAddCityFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimButton btnOpenLocation, @NonNull ConstraintLayout clLocation,
      @NonNull AutoCompleteTextView etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivLocationIcon, @NonNull LinearLayout llHistory,
      @NonNull RelativeLayout llOpenLocationPag, @NonNull RelativeLayout llTripOpenLocation,
      @NonNull PAGView locationPagView, @NonNull PAGView openLocationTripPagview,
      @NonNull PAGView pagLocationTrip, @NonNull RecyclerView rvAllCity,
      @NonNull RecyclerView rvSearch, @NonNull RecyclerView rvTopCity,
      @NonNull ShapeTextView tvLocation, @NonNull TextView tvLocationInfo,
      @NonNull ShapeTextView tvRelocation) {
    this.rootView = rootView;
    this.btnOpenLocation = btnOpenLocation;
    this.clLocation = clLocation;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llOpenLocationPag = llOpenLocationPag;
    this.llTripOpenLocation = llTripOpenLocation;
    this.locationPagView = locationPagView;
    this.openLocationTripPagview = openLocationTripPagview;
    this.pagLocationTrip = pagLocationTrip;
    this.rvAllCity = rvAllCity;
    this.rvSearch = rvSearch;
    this.rvTopCity = rvTopCity;
    this.tvLocation = tvLocation;
    this.tvLocationInfo = tvLocationInfo;
    this.tvRelocation = tvRelocation;
  }

  /**
   * Returns the same root view on every call, the one inflate created or bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, LayoutInflater ignores the root's
   * layout_ attributes and the root stays detached.
   */
  @NonNull
  public static FragmentAddCityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater with attach set to false, which still lets it build the
    // root's LayoutParams for that parent type without adding the view.
    View root = inflater.inflate(R.layout.fragment_add_city_family, parent, false);
    // Attaching is done here instead, so when attachToParent is true the parent must be non-null
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so the ids may sit at any depth, but
   * rootView itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentAddCityFamilyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On success the block ends with the return. Each break skips that return and falls through to
    // the throw with id still set to the lookup that failed, so only the first missing view in
    // this order is reported.
    missingId: {
      id = R.id.btn_open_location;
      // The typed assignment casts the found view, so a view with this id of another class throws
      // ClassCastException instead of the missing-id error.
      AnimButton btnOpenLocation = rootView.findViewById(id);
      if (btnOpenLocation == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      // The ids for et_search and iv_back come from the com.vallaria.ad R class while the others come
      // from com.zenvora.qqtq, so the layout must use the ids that class defines.
      id = com.vallaria.ad.R.id.et_search;
      AutoCompleteTextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = rootView.findViewById(id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_open_location_pag;
      RelativeLayout llOpenLocationPag = rootView.findViewById(id);
      if (llOpenLocationPag == null) {
        break missingId;
      }

      id = R.id.ll_trip_open_location;
      RelativeLayout llTripOpenLocation = rootView.findViewById(id);
      if (llTripOpenLocation == null) {
        break missingId;
      }

      id = R.id.locationPagView;
      PAGView locationPagView = rootView.findViewById(id);
      if (locationPagView == null) {
        break missingId;
      }

      id = R.id.openLocationTripPagview;
      PAGView openLocationTripPagview = rootView.findViewById(id);
      if (openLocationTripPagview == null) {
        break missingId;
      }

      id = R.id.pag_location_trip;
      PAGView pagLocationTrip = rootView.findViewById(id);
      if (pagLocationTrip == null) {
        break missingId;
      }

      id = R.id.rv_all_city;
      RecyclerView rvAllCity = rootView.findViewById(id);
      if (rvAllCity == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rv_top_city;
      RecyclerView rvTopCity = rootView.findViewById(id);
      if (rvTopCity == null) {
        break missingId;
      }

      id = R.id.tv_location;
      ShapeTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_info;
      TextView tvLocationInfo = rootView.findViewById(id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_relocation;
      ShapeTextView tvRelocation = rootView.findViewById(id);
      if (tvRelocation == null) {
        break missingId;
      }

      return new FragmentAddCityFamilyBinding((ConstraintLayout) rootView, btnOpenLocation,
          clLocation, etSearch, ivBack, ivLocationIcon, llHistory, llOpenLocationPag,
          llTripOpenLocation, locationPagView, openLocationTripPagview, pagLocationTrip, rvAllCity,
          rvSearch, rvTopCity, tvLocation, tvLocationInfo, tvRelocation);
    }
    // Example: with iv_back absent, id holds com.vallaria.ad.R.id.iv_back when the break fires,
    // and getResourceName turns it into the full package:type/entry name ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, only the first is named; once it is added back, the next bind
    // reports the following one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
